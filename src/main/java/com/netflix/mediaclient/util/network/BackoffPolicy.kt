package com.netflix.mediaclient.util.network

/** How long to wait before the next attempt (written from WebSocketConnector). */
interface BackoffPolicy {
    /** The delay before attempt number [attempt] (0 for the first retry). */
    fun nextDelayMs(attempt: Int): Long
}
