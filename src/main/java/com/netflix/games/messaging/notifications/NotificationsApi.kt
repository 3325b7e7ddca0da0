package com.netflix.games.messaging.notifications

/** Push notifications: the game hands the SDK its messaging token and notification events. */
interface NotificationsApi {
    fun handleNotificationEvent(notificationEvent: NotificationEvent, jsonData: String)

    fun registerNotificationToken(notificationToken: String)
}
