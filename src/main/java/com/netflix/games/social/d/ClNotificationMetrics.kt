/*
 * Converts social notification selections and presentations into logging events and passes each
 * one to a ClLogger, which defaults to DefaultClLogger when none is injected.
 */
package com.netflix.games.social.d

import com.netflix.cl.model.AppView
import com.netflix.cl.model.CommandValue
import com.netflix.cl.model.event.discrete.game.SocialNotificationPresented
import com.netflix.cl.model.event.discrete.game.SocialNotificationSelected
import com.netflix.games.cl.ClLogger
import com.netflix.games.cl.DefaultClLogger

class ClNotificationMetrics(
    private val logger: ClLogger = DefaultClLogger()
) : NotificationMetrics {

    override fun onNotificationSelected(appView: AppView, socialPlayerId: String, notificationType: String?) {
        // Selection events also record CommandValue.SelectCommand; the nullable notificationType
        // is forwarded unchanged, so a null type still produces an event.
        SocialNotificationSelected(
            CommandValue.SelectCommand,
            appView,
            socialPlayerId,
            notificationType
        )
            .also { logger.logEvent(it) }
    }

    override fun onNotificationPresented(appView: AppView, socialPlayerId: String, notificationType: String?) {
        // Carries the same fields as a selection event but no command value.
        SocialNotificationPresented(
            appView,
            socialPlayerId,
            notificationType
        ).also { logger.logEvent(it) }
    }
}
