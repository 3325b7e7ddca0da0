package com.netflix.mediaclient.util.network

/**
 * The session cookie value the websocket sends (written from WebSocketConnector's cookie jar);
 * null until the session sets one.
 */
object SessionCookies {
    @Volatile
    private var value: String? = null

    @JvmStatic
    fun getValue(): String? = value

    @JvmStatic
    fun setValue(cookie: String?) {
        value = cookie
    }
}
