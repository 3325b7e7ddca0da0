package com.netflix.games.messaging.core

/** Keeps the messaging token (written from its implementer NotificationTokenStore). */
interface TokenStore {
    fun writeToken(newToken: String)

    fun readToken(): String?
}
