package com.netflix.games.social.d

import com.netflix.cl.model.AppView

/**
 * Where the social notification popups' events go: presented and selected (ClNotificationMetrics).
 * The two strings reach the CL event's description (the popup's text) and handle (the sender's, for
 * one sender), in the order of `SocialNotificationBaseEvent`.
 */
interface NotificationMetrics {
    fun onNotificationSelected(appView: AppView, socialPlayerId: String, notificationType: String?)

    fun onNotificationPresented(appView: AppView, socialPlayerId: String, notificationType: String?)
}
