package com.netflix.mediaclient.service.user

import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow

/** The user agent's login state changes as a flow. */
object UserAgentFlows {
    /** Emits true on each login and false on each logout, while collected. */
    fun loggedInFlow(userAgent: UserAgent): Flow<Boolean> = callbackFlow {
        val listener = object : UserStatusListenerAdapter() {
            override fun onLogin() {
                trySend(true)
            }

            override fun onLogout(reason: UserAgent.LogoutReason?) {
                trySend(false)
            }

            override fun onProfileChange(changed: Boolean) {}
        }
        userAgent.addListener(listener)
        awaitClose { userAgent.removeListener(listener) }
    }
}
