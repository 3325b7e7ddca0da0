/*
 * Converts messaging results and settings into logging model types. A failed Outcome becomes
 * ErrorDetails, with a status code chosen by the kind of failure. The settings object becomes the
 * array of push notification types it currently allows.
 */
package com.netflix.games.messaging.notifications

import com.netflix.cl.model.ErrorDetails
import com.netflix.cl.model.PushNotificationType
import com.netflix.games.Outcome
import com.netflix.games.messaging.core.DeepLinkMessage
import com.netflix.games.messaging.core.MessagingMetrics as NotificationSettings
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.StatusCode

/**
 * Success yields null, so a non-null result always means a failure.
 */
fun Outcome<Unit, DeepLinkMessage.Failure>.toErrorDetails(): ErrorDetails? {
    return when (this) {
        is Outcome.Success -> null
        is Outcome.Failure -> error.toErrorDetails()
    }
}

private fun DeepLinkMessage.Failure.toErrorDetails(): ErrorDetails {
    var message: String? = null
    val statusCode: StatusCode
    val throwable: Throwable?
    when (this) {
        is DeepLinkMessage.Failure.Coded -> {
            message = this.message
            // When fromCode gives null, the status falls back to SM_ERR_GENERIC.
            statusCode = StatusCode.fromCode(code) ?: StatusCode.SM_ERR_GENERIC
            throwable = null
        }
        is DeepLinkMessage.Failure.Thrown -> {
            statusCode = StatusCode.SM_ERR_INTERNAL
            throwable = error
        }
        is DeepLinkMessage.Failure.Empty -> {
            statusCode = StatusCode.SM_ERR_INTERNAL
            throwable = null
        }
        else -> {
            statusCode = StatusCode.SM_ERR_GENERIC
            throwable = null
        }
    }
    // Without a coded message, the status name serves as the message, and the numeric status value
    // becomes a string. Only a Thrown failure supplies a throwable for the stack trace.
    return ErrorDetails(
        message ?: statusCode.name,
        statusCode.value.toString(),
        false,
        Log.stackTraceString(throwable),
        null,
    )
}

/**
 * Types are added in the order badge, sound, alert, and vibration is not mapped. With all three
 * settings on the result is [badge, sound, alert]; with none on it is an empty array.
 */
fun NotificationSettings.toPushNotificationTypes(): Array<PushNotificationType> {
    val types = mutableListOf<PushNotificationType>()
    if (this.badgeEnabled()) types.add(PushNotificationType.badge)
    if (this.soundEnabled()) types.add(PushNotificationType.sound)
    if (this.alertEnabled()) types.add(PushNotificationType.alert)
    return types.toTypedArray()
}
