package com.netflix.mediaclient.service.channel

/** Hears a channel's messages and state changes (written from NrtsAgentWrapper.register). */
interface ChannelCallback {
    fun onMessage(message: String)

    fun onStateChanged(state: Channel.State)
}
