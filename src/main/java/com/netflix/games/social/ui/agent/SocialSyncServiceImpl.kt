package com.netflix.games.social.ui.agent

import android.content.Context
import com.netflix.games.social.db.SocialDatabaseEventsApi
import com.netflix.games.social.ui.d.MetricsSink
import com.netflix.games.social.ui.d.SocialSubscriptionHandlerImpl
import com.netflix.games.social.ui.nrts.SocialDataSync
import com.netflix.games.social.ui.nrts.SocialNrtsEventHandlerImpl
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.mediaclient.service.user.UserStatusListenerAdapter

/**
 * Keeps the social database in step with the server's realtime social events (written from the
 * social agent's `init(userAgent, database, sink)`): the event handler applies each event of the
 * current player's topics, which are subscribed at once and again for each profile change.
 */
class SocialSyncServiceImpl(private val context: Context) {
    private var subscriptions: SocialSubscriptionHandlerImpl? = null

    fun init(userAgent: UserAgent, database: SocialDatabaseEventsApi, sink: SocialDataSync) {
        if (subscriptions != null) return
        val events = SocialNrtsEventHandlerImpl(context).apply { initialize(userAgent, database, sink) }
        val handler = SocialSubscriptionHandlerImpl(userAgent, MetricsSink { topic, value -> events.handleEvent(topic, value) })
        subscriptions = handler
        userAgent.addListener(object : UserStatusListenerAdapter() {
            override fun onProfileChange(isLoggedInOrOut: Boolean) {
                handler.subscribe("onProfileChange")
            }
        })
        handler.subscribe("onInit")
    }
}
