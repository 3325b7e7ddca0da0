package com.netflix.mediaclient.service.nrts.impl

import com.netflix.mediaclient.service.channel.ChannelCallback

/** The NRTS session's view of the channel agent (written from NrtsAgentWrapper). */
interface ChannelBridge {
    fun register(callback: ChannelCallback)

    fun isConnected(): Boolean

    fun send(s: String): Boolean
}
