package com.netflix.games.discovery.uiInfra.api

import com.netflix.games.discovery.data.DiscoveryDataSource
import com.netflix.mediaclient.service.user.UserAgent

/**
 * Gives access to the bound user and the discovery data source.
 */
interface DiscoveryUiAgent {
    /**
     * The bound user, or null if none has been bound yet.
     */
    fun userAgent(): UserAgent?

    fun metrics(): DiscoveryDataSource
}
