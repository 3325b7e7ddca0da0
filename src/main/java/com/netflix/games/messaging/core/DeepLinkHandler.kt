package com.netflix.games.messaging.core

import com.netflix.games.Outcome

/** Handles a deep link the game hands over. */
interface DeepLinkHandler {
    fun handleDeepLink(deepLinkUrl: String, processedByGame: Boolean): Outcome<Unit, Failure>

    sealed interface Failure {
        data class Blank(val deepLinkUrl: String) : Failure

        data class Unexpected(val throwable: Throwable) : Failure
    }
}
