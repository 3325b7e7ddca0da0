/*
 * Declares three suspending fetches with non-null results: a menu-page query result, a game detail
 * by integer id, and a fragment from two nullable strings.
 */
package com.netflix.games.discovery.uiInfra.api

import com.netflix.nfgsdk.internal.graphql.data.PinotGamesSdkMenuPageNewQuery as DiscoveryQuery
import com.netflix.nfgsdk.internal.graphql.data.PinotGameDetailPageQuery
import com.netflix.nfgsdk.internal.graphql.data.fragment.nativeInvoke as DiscoveryFragment

/**
 * Discovery data fetched for the currently selected profile.
 */
interface DiscoveryRepo {
    /**
     * Callers may omit extra, which then defaults to null.
     */
    suspend fun fetchMetric(key: String?, extra: String? = null): DiscoveryQuery.Data

    suspend fun fetchGame(id: Int): PinotGameDetailPageQuery.Game

    suspend fun fetchInvoke(first: String?, second: String?): DiscoveryFragment
}
