/*
 * Suspends the caller until the given agent reports its init outcome, resuming with
 * CommonStatus.OK on ready and CommonStatus.FAILED on failure.
 */
package com.netflix.mediaclient.service

import com.netflix.mediaclient.android.app.CommonStatus
import com.netflix.mediaclient.android.app.Status

import kotlin.coroutines.resume

import kotlinx.coroutines.suspendCancellableCoroutine

suspend fun <T : Agent> awaitInitStatus(agent: T): Status = suspendCancellableCoroutine { continuation ->
    agent.addAgentReadyListener(object : AgentReadyListener<Agent> {
        override fun onFailed() {
            continuation.resume(CommonStatus.FAILED)
        }

        override fun onReady(readyAgent: Agent) {
            continuation.resume(CommonStatus.OK)
        }
    })
}
