/*
 * Turns the agent's registry into a ChannelBridge. The ChannelAgent is looked up on first use, and
 * every registration, state check and send goes to it.
 */
package com.netflix.mediaclient.service.nrts.impl

import com.netflix.mediaclient.service.Agent
import com.netflix.mediaclient.service.channel.Channel
import com.netflix.mediaclient.service.channel.ChannelAgent
import com.netflix.mediaclient.service.channel.ChannelCallback
import unnamed.u6d0u6e6u6f1u6e0u6c1

class NrtsAgentWrapper(private val nrtsAgent: NrtsAgent) : ChannelBridge {

    /**
     * Resolved on the first bridge call rather than at construction, so the ChannelAgent only has
     * to be registered by that time.
     */
    private val channel: Lazy<Channel> = lazy { findChannelAgent(this) }

    private fun findChannelAgent(wrapper: NrtsAgentWrapper): ChannelAgent {
        val agent: Agent = wrapper.nrtsAgent.agentRegistry.getAgent(ChannelAgent::class.java) ?: throw IllegalArgumentException(u6d0u6e6u6f1u6e0u6c1.`_۵_ۇۚ۷۵_`(207).toString())
        return agent as ChannelAgent
    }

    override fun register(callback: ChannelCallback) {
        channel.value.register(callback)
    }

    override fun isConnected(): Boolean {
        return channel.value.getState() == Channel.State.CONNECTED
    }

    /**
     * True means the channel was found and send was called; Channel.send's own outcome is not
     * checked.
     */
    override fun send(s: String): Boolean {
        val value: Channel? = channel.value
        if (value != null) {
            value.send(s)
            return true
        }
        return false
    }

}
