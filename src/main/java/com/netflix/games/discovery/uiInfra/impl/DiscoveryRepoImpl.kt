/*
 * Each fetch runs the same three steps in order: read the bound user from the agent, read that
 * user's current profile GUID, then call the agent's data source with it. The agent must be bound
 * to a user before any fetch, or the first step throws.
 */
package com.netflix.games.discovery.uiInfra.impl

import com.netflix.games.discovery.uiInfra.api.DiscoveryRepo
import com.netflix.games.discovery.uiInfra.api.DiscoveryUiAgent
import com.netflix.nfgsdk.internal.graphql.data.PinotGamesSdkMenuPageNewQuery as DiscoveryQuery
import com.netflix.nfgsdk.internal.graphql.data.PinotGameDetailPageQuery
import com.netflix.nfgsdk.internal.graphql.data.fragment.nativeInvoke as DiscoveryFragment

/**
 * Forwards each call to the data source with the current profile GUID. Throws when
 * there is no user or profile, or when the data source returns nothing.
 */
class DiscoveryRepoImpl(
    private val agent: DiscoveryUiAgent,
) : DiscoveryRepo {

    override suspend fun fetchMetric(key: String?, extra: String?): DiscoveryQuery.Data {
        // The user is read on every call rather than cached, so each fetch uses whatever user the
        // agent holds at that moment.
        val user = agent.userAgent()
            ?: throw IllegalStateException("User profile not selected")
        val profileGuid = user.getCurrentProfileGuid()
            ?: throw IllegalStateException("User profile not selected")
        // The GUID goes in the middle argument here, between key and extra. All three failure
        // cases throw the same exception type and message.
        return agent.metrics().fetchQuery(key, profileGuid, extra)
            ?: throw IllegalStateException("User profile not selected")
    }

    override suspend fun fetchGame(id: Int): PinotGameDetailPageQuery.Game {
        val user = agent.userAgent()
            ?: throw IllegalStateException("User profile not selected")
        val profileGuid = user.getCurrentProfileGuid()
            ?: throw IllegalStateException("User profile not selected")
        return agent.metrics().fetchGame(id, profileGuid)
            ?: throw IllegalStateException("User profile not selected")
    }

    override suspend fun fetchInvoke(first: String?, second: String?): DiscoveryFragment {
        val user = agent.userAgent()
            ?: throw IllegalStateException("User profile not selected")
        val profileGuid = user.getCurrentProfileGuid()
            ?: throw IllegalStateException("User profile not selected")
        // Here the GUID is the first argument, ahead of first and second.
        return agent.metrics().fetchFragment(profileGuid, first, second)
            ?: throw IllegalStateException("User profile not selected")
    }
}
