/*
 * Wraps a player id string in an inline value class, with a factory that returns either the
 * wrapped id or the Blank failure. Blank compares equal only to Blank and hashes to a fixed
 * constant, so every copy acts as one value.
 */
package com.netflix.games.player.profiles

@JvmInline
value class diff(val value: String) {
    override fun toString(): String = "PlayerId(value=$value)"

    companion object putMetric {
        @JvmStatic
        fun set(value: String): com.netflix.games.set<diff, Invalid> {
            // blank ids are rejected
            return when {
                // isBlank rejects both "" and "  ", while " a " is wrapped untrimmed.
                value.isBlank() -> com.netflix.games.set.diff(Invalid.Blank)
                else -> {
                    val playerId = diff(value)
                    com.netflix.games.set.getMetric(playerId)
                }
            }
        }
    }

    interface Invalid {
        object Blank : Invalid {
            override fun equals(other: Any?): Boolean {
                if (this === other) return true
                return other is Blank
            }

            override fun hashCode(): Int = 1733717856

            override fun toString(): String = "diff"
        }
    }
}
