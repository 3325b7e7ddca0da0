package com.netflix.games.messaging.core

/**
 * Which kinds of notification the device shows now (written from its implementer
 * NotificationManagerImpl and its callers: PushNotificationRegistrar, NotificationMappers, and the
 * push consent registration, whose flags they are).
 */
interface MessagingMetrics {
    fun badgeEnabled(): Boolean

    fun soundEnabled(): Boolean

    fun vibrateEnabled(): Boolean

    fun alertEnabled(): Boolean
}
