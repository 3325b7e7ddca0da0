/*
 * Tracks sign-in state from the platform and forwards it to one registered listener. Construction
 * registers a user agent callback. Once the agent is ready, the callback records any current login
 * and subscribes to login and logout events, which update the flag and notify the listener.
 * observe replaces any earlier listener and reports sign-in immediately if the user is already
 * logged in.
 */
package com.netflix.games.messaging.notifications

import com.netflix.games.messaging.c.NotificationsManager.SessionObserver as LoginObserver
import com.netflix.games.messaging.c.NotificationsManager.SessionObserver.Listener as LoginCallbacks
import com.netflix.mediaclient.android.app.Status
import com.netflix.mediaclient.service.NetflixPlatform
import com.netflix.mediaclient.service.UserAgentCallback
import com.netflix.mediaclient.service.user.UserStatusListenerAdapter as SimpleUserStatusListener
import com.netflix.mediaclient.service.user.UserAgent

/**
 * Implementation of [LoginObserver] that uses the [NetflixPlatform]
 */
class PlatformLoginObserver
internal constructor(platform: NetflixPlatform) : LoginObserver {
    private var callbacks: LoginCallbacks? = null
    private var loggedIn: Boolean = false

    init {
        val listener = object : SimpleUserStatusListener() {
            override fun onLogin() {
                loggedIn = true
                callbacks?.onSignedIn()
            }

            override fun onLogout(reason: UserAgent.LogoutReason?) {
                loggedIn = false
                callbacks?.onSignedOut()
            }
        }

        platform.addUserAgentCallback(
            object : UserAgentCallback {
                override fun onUserAgentError(status: Status) {
                }

                override fun onUserAgentReady(user: UserAgent) {
                    // Reports a sign-in that already exists at readiness, before the listener for
                    // later changes is attached.
                    if (user.isUserLoggedIn()) {
                        loggedIn = true
                        callbacks?.onSignedIn()
                    }
                    user.addListener(listener)
                }
            },
        )
    }

    override fun observe(callbacks: LoginCallbacks) {
        this.callbacks = callbacks
        // A login that happened before observe is reported right away. A listener registered
        // earlier learns of a login through the events instead.
        if (loggedIn) {
            callbacks.onSignedIn()
        }
    }
}
