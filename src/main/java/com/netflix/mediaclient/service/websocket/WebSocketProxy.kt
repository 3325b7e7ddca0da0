package com.netflix.mediaclient.service.websocket

import android.net.ConnectivityManager

/**
 * What the account-state and network listeners tell the websocket (written from AccountStateListener
 * and NetworkCallbackRegistrar): the user was deactivated (account invalid or logged out), the
 * profile changed, and the validated internet network came or went.
 */
interface WebSocketProxy {
    fun onUserDeactivated()

    fun onProfileChanged()

    /** The network callback NetworkCallbackRegistrar registers for the websocket. */
    abstract class NetworkListener : ConnectivityManager.NetworkCallback()
}
