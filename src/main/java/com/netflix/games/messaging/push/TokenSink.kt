package com.netflix.games.messaging.push

/** Takes the push token together with whether notifications are allowed and a user is logged in. */
fun interface TokenSink {
    fun send(token: String, notificationEnabled: Boolean, isUserLoggedIn: Boolean)
}

/** Whether the app may show notifications now. */
fun interface NotificationPermission {
    fun isEnabled(): Boolean
}
