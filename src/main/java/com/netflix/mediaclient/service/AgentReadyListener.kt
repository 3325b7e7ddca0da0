package com.netflix.mediaclient.service

/** Told once when an agent has finished its init: onReady on success, onFailed otherwise. */
interface AgentReadyListener<T : Agent> {
    fun onReady(agent: T)

    fun onFailed()
}
