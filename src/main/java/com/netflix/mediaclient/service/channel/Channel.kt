package com.netflix.mediaclient.service.channel

/** A message channel to the platform's realtime service (written from NrtsAgentWrapper). */
interface Channel {
    enum class State { DISCONNECTED, CONNECTING, CONNECTED }

    fun getState(): State

    fun send(message: String)

    fun register(callback: ChannelCallback)
}
