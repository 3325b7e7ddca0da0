/*
 * Declares suspending token and event calls that each return Either of Unit or an ErrorType,
 * letting callers branch over a closed set of failures.
 */
package com.netflix.games.messaging.c

import com.netflix.games.Either
import com.netflix.games.messaging.notifications.NotificationEvent

interface MessagingService {

    suspend fun registerToken(notificationToken: String): Either<Unit, ErrorType>
    suspend fun syncToken(notificationToken: String): Either<Unit, ErrorType>
    /**
     * Sealed, so a when over these three cases needs no else branch.
     */
    sealed interface ErrorType {
        data class ApiError(val code: Int, val message: String?) : ErrorType
        data class Unexpected(val throwable: Throwable) : ErrorType
        data object Unknown : ErrorType
    }

    suspend fun handleEvent(notificationEvent: NotificationEvent, jsonData: String): Either<Unit, ErrorType>


    sealed interface Outcome {
        data class Failed(@JvmField val cause: Throwable) : Outcome
    }
}
