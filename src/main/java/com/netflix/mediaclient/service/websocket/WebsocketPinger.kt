/*
 * Keeps a websocket alive by sending a text ping while it is quiet, and reports a timeout when it
 * stays quiet too long. The caller sets webSocket, calls start, and calls resetLastPingTime on
 * each incoming message. A coroutine in the given scope then wakes every pollDelayMs and compares
 * the time since that last reset with pingIntervalMs and timeoutMs.
 */
package com.netflix.mediaclient.service.websocket

import com.netflix.games.internal.Clock
import com.netflix.mediaclient.Log
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import okhttp3.WebSocket
import unnamed.StringTable1
import unnamed.StringTable5
import unnamed.StringTableAdapterD

/**
 * Periodically pings an open websocket and invokes [onTimeout] when no activity
 * has been recorded for longer than [timeoutMs].
 */
class WebsocketPinger
    (
    private val pingIntervalMs: Long = 30000L,
    private val pollDelayMs: Long = pingIntervalMs / 3L,
    private val timeoutMs: Long = 5 * 60 * 1000L,
    val pingTimeoutMs: Long = 5000L,
    private val onTimeout: () -> Unit,
    private val scope: CoroutineScope = CoroutineScope(Dispatchers.Default),
) {
    private val tag = "nf_websocket_ping"
    private var job: Job? = null
    private val pingMessage = "ECHO ping"

    // Elapsed-clock time of the last recorded activity. Only resetLastPingTime and a timeout move
    // it, so sending a ping does not.
    private var lastPingTime = 0L
    private val isRunning: AtomicBoolean = AtomicBoolean(false)
    // While this is null, sendPing only logs an error and sends nothing.
    var webSocket: WebSocket? = null

    fun resetLastPingTime() {
        lastPingTime = Clock.elapsedMillis()
    }


    private fun sendPing() {
        if (webSocket == null) {
            Log.error(tag, "Websocket not opened, unable to send ping!")
            return
        }
        Log.debug(tag, StringTable5.lookup(10422))
        webSocket?.send(pingMessage)
    }

    fun start() {
        // Cancels any earlier loop, so a restart never leaves two loops polling.
        job?.cancel()
        job = null
        isRunning.set(false)
        Log.debug(tag, StringTable1.lookupText(10429))
        if (isRunning.compareAndSet(false, true)) {
            Log.debug(tag, StringTable1.lookupMessage(10430))
            // Starts the quiet period from now, so a time left from an earlier socket cannot cause
            // an immediate timeout.
            resetLastPingTime()
            job = scope.launch {
                while (isActive) {
                    val now = Clock.elapsedMillis()
                    val elapsed = now - lastPingTime
                    // With the defaults, the loop polls every 10000 ms. After 30 s without
                    // activity, each pass sends a ping. Once more than 300 s have passed,
                    // onTimeout runs and the quiet period restarts from now.
                    if(elapsed > timeoutMs) {
                        Log.debug(tag, StringTableAdapterD.lookupString(10418))
                        onTimeout()
                        lastPingTime = now
                    }
                    if(elapsed >= pingIntervalMs) {
                        sendPing()
                    }
                    delay(pollDelayMs)
                }
            }
        } else {
            Log.debug(tag, StringTable1.lookupMessage(10431))
        }
    }
}
