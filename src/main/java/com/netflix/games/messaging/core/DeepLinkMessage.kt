package com.netflix.games.messaging.core

import com.netflix.games.Outcome
import com.netflix.games.messaging.notifications.NotificationEvent

/**
 * The push token service (written from its implementer PushNotificationRegistrar and its callers:
 * NotificationsFactory, NotificationRegisterer as PushTokenService, NotificationsManager,
 * NotificationMappers): registers and revokes the messaging token and logs notification events.
 */
interface DeepLinkMessage {
    suspend fun registerToken(token: String): Outcome<Unit, Failure>

    suspend fun revokeToken(token: String): Outcome<Unit, Failure>

    fun notifyEvent(event: NotificationEvent, jsonData: String): Outcome<Unit, EventError>

    /** Why a token was not registered or revoked. */
    sealed interface Failure {
        /** The service refused it with a status code and message. */
        data class Coded(val code: Int, val message: String?) : Failure

        data class Thrown(val error: Throwable) : Failure

        /** No answer within the time limit. */
        data object Empty : Failure
    }

    sealed interface EventError {
        data class Thrown(val error: Throwable) : EventError
    }
}
