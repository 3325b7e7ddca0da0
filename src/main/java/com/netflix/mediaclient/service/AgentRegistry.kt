package com.netflix.mediaclient.service

/** Looks up the platform's agents by type or by name. */
interface AgentRegistry {
    fun <T : Agent> getAgent(agentClass: Class<T>): T?

    fun getAgentByName(agentName: String): Agent?
}
