/*
 * Wraps a player identifier in an inline value class that code outside this module can build only
 * through parse.
 */
package com.netflix.games.player.profiles

import com.netflix.games.Outcome
import kotlin.jvm.JvmStatic

@JvmInline
value class PlayerId internal constructor(val value: String) {
    companion object {
        @JvmStatic
        fun parse(symbol: String): Outcome<PlayerId, PlayerIdError> {
            // isBlank treats whitespace-only input such as "  " as blank, and accepted text is
            // stored untrimmed.
            return if (symbol.isBlank())
                Outcome.Failure(PlayerIdError.Blank)
            else
                Outcome.Success(PlayerId(symbol))
        }
    }
    sealed interface PlayerIdError {
        data object Blank : PlayerIdError
    }
}
