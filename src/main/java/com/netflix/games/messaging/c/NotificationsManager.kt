/*
 * Accepts notification tokens and events and hands the work to coroutines on its own scope. A
 * token is saved to tokenStore, then passed to tokenRegistrar with session.alertEnabled() and
 * signedIn; events go to messagingService.notifyEvent and the result is logged. A session listener
 * attached at construction keeps signedIn current and re-sends the stored token on each sign-in.
 * With autoOnboarding set, incoming tokens are dropped without being saved.
 */
package com.netflix.games.messaging.c

import com.netflix.games.b.ClientConfig
import com.netflix.games.b.GamesClient
import com.netflix.games.messaging.notifications.NotificationEvent
import com.netflix.games.messaging.notifications.NotificationsApi
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import unnamed.StringTable4

class NotificationsManager(
    private val tokenStore: TokenStore,
    private val tokenRegistrar: TokenRegistrar,
    private val messagingService: com.netflix.games.messaging.core.DeepLinkMessage,
    private val session: Session,
    private val autoOnboarding: Boolean,
    sessionObserver: SessionObserver,
    override val logger: ClientConfig,
    override val tag: String = StringTable4.get(5561),
    override val coroutineContext: CoroutineContext = Dispatchers.IO
) : GamesClient, NotificationsApi, CoroutineScope {

    /**
     * Tracks the observer's last callback and is passed to the registrar next to
     * session.alertEnabled(), which may report differently.
     */
    private var signedIn = false

    /**
     * Attaches the listener during construction, before any public call can launch work.
     */
    init {
        sessionObserver.observe(object : SessionObserver.Listener {
            override fun onSignedOut() {
                signedIn = false
            }

            override fun onSignedIn() {
                signedIn = true
                // Register a token that was saved before sign-in
                launch {
                    tokenStore.readToken()?.let {
                        tokenRegistrar.updateToken(it, session.alertEnabled(), signedIn)
                    }
                }
            }
        })
    }

    override fun handleNotificationEvent(notificationEvent: NotificationEvent, jsonData: String) {
        log("handleNotificationEvent(notificationEvent=$notificationEvent, jsonData=$jsonData)")
        // Returns at once; the notify call and its logging happen later in a coroutine on this
        // scope.
        launch { doNotifyMessagingEvent(notificationEvent, jsonData) }
    }

    private suspend fun doNotifyMessagingEvent(notificationEvent: NotificationEvent, jsonData: String) {
        log("doNotifyMessagingEvent(notificationEvent=$notificationEvent, jsonData=$jsonData)")
        messagingService.notifyEvent(notificationEvent, jsonData).logResult()
    }

    override fun registerNotificationToken(notificationToken: String) {
        log("registerNotificationToken(notificationToken=$notificationToken)")
        if (autoOnboarding) {
            log("Auto onboarding enabled, skipping token registration")
            return
        }
        // writeToken runs before updateToken in the same coroutine, so a later sign-in reads this
        // token from the store.
        launch {
            tokenStore.writeToken(notificationToken)
            tokenRegistrar.updateToken(notificationToken, session.alertEnabled(), signedIn)
        }
    }

    interface SessionObserver {
        fun observe(listener: Listener)
        interface Listener {
            fun onSignedOut()
            fun onSignedIn()
        }
    }

    companion object
}
