package com.netflix.games.messaging.notifications

/** What happened to a push notification, as the game or the SDK reports it. */
enum class NotificationEvent {
    RECEIVED,
    PRESENTED,
    ACKNOWLEDGED,
    DISMISSED,
    IGNORED,
    SCHEDULED,
}
