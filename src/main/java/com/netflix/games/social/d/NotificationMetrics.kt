package com.netflix.games.social.d

import com.netflix.cl.model.AppView

/** Where the social notification popups' events go: presented and selected (ClNotificationMetrics). */
interface NotificationMetrics {
    fun onNotificationSelected(appView: AppView, socialPlayerId: String, notificationType: String?)

    fun onNotificationPresented(appView: AppView, socialPlayerId: String, notificationType: String?)
}
