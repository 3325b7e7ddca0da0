package com.netflix.games.discovery.uiInfra.impl

import com.netflix.games.discovery.data.DiscoveryDataSource
import com.netflix.games.discovery.data.DiscoveryDataSourceImpl
import com.netflix.games.discovery.uiInfra.api.DiscoveryUiAgent
import com.netflix.mediaclient.service.user.UserAgent

/**
 * Holds the last bound user and the discovery data source configured for it.
 */
class DiscoveryUiAgentImpl : DiscoveryUiAgent {

    private var currentAgent: UserAgent? = null
    /**
     * A single data source lasts as long as this agent. Each bind reinitializes it for the new
     * user instead of replacing it.
     */
    private val metricsSource: DiscoveryDataSource = DiscoveryDataSourceImpl()

    override fun userAgent(): UserAgent? = currentAgent

    override fun metrics(): DiscoveryDataSource = metricsSource

    fun bind(agent: UserAgent) {
        currentAgent = agent
        // The pages are fetched through the user's GraphQL client.
        metricsSource.initialize(agent.getGraphQLClient())
    }
}
