package com.netflix.mediaclient.service.user

/**
 * A user status listener that also hears the account become invalid (written from
 * AccountStateListener, the websocket's listener, which the user agent takes through addListener).
 */
open class UserAgentStateListener : UserStatusListenerAdapter() {
    open fun onAccountInvalid() {}
}
