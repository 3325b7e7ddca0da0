package com.netflix.mediaclient.ui

import kotlinx.coroutines.CompletableDeferred
import java.util.concurrent.ConcurrentHashMap

/** Suspends a UI flow until the screen started with its session key ends. */
object NetflixActivityResultHolder {
    private val pending = ConcurrentHashMap<String, CompletableDeferred<NetflixActivityResult>>()

    /** Registers [sessionKey], starts the screen with it, and returns the screen's result. */
    suspend fun waitForNetflixActivityResult(
        sessionKey: String,
        start: (String) -> Unit,
    ): NetflixActivityResult {
        val deferred = CompletableDeferred<NetflixActivityResult>()
        pending[sessionKey] = deferred
        try {
            start(sessionKey)
            return deferred.await()
        } finally {
            pending.remove(sessionKey)
        }
    }

    /** Called by a screen when it ends; a key nobody waits for is ignored. */
    fun onNetflixActivityResult(sessionKey: String?, result: NetflixActivityResult) {
        if (sessionKey == null) return
        pending.remove(sessionKey)?.complete(result)
    }
}
