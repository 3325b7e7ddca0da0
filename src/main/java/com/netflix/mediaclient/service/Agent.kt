package com.netflix.mediaclient.service

import com.netflix.nfgsdk.internal.PlatformClientContext
import com.netflix.nfgsdk.internal.graphql.api.GraphQLApi

/**
 * A platform module with a name, the names of the agents it waits for, and a ready state that
 * listeners can wait on. BaseAgent implements it.
 */
interface Agent {
    val platformContext: PlatformClientContext

    val dependencies: List<String>

    fun getAgentName(): String

    fun isInitCalled(): Boolean

    /** Marks one dependency as ready; true once every dependency is. */
    fun markDependencyReady(p0: String): Boolean

    fun getGraphQLApi(): GraphQLApi

    fun isReady(): Boolean

    fun addAgentReadyListener(listener: AgentReadyListener<in Agent>)
}
