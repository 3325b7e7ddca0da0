/*
 * Adapts agent readiness callbacks to a cancellable continuation, resuming with the ready agent,
 * or with null when the agent fails.
 */
package com.netflix.mediaclient.service

import kotlin.coroutines.resume

import kotlinx.coroutines.CancellableContinuation

class AgentReadyContinuationListener<T : Agent>(private val continuation: CancellableContinuation<T?>) : AgentReadyListener<T> {
    override fun onFailed() {
        continuation.resume(null)
    }

    override fun onReady(agent: T) {
        continuation.resume(agent)
    }
}
