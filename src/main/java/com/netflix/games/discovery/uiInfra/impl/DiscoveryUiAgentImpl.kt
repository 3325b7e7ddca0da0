package com.netflix.games.discovery.uiInfra.impl

import com.netflix.games.discovery.data.DiscoveryDataSource
import com.netflix.games.discovery.data.DiscoveryDataSourceImpl
import com.netflix.games.discovery.uiInfra.api.DiscoveryUiAgent
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.mediaclient.util.NetworkUtils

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
        // Throws NullPointerException if createClient returns null. By then currentAgent already
        // points at the new user.
        val httpMetrics = NetworkUtils.createClient(agent.getAgentContext().getContext())!!
        val gqlBackend = com.netflix.nfgsdk.internal.graphql.impl.GraphQlTransportImpl(httpMetrics)
        val gqlMetrics = com.netflix.nfgsdk.internal.graphql.impl.GraphQlClientImpl(
            gqlBackend,
            agent.getAgentContext().getContext(),
        )
        metricsSource.initialize(agent.getUserData(), gqlMetrics)
    }
}
