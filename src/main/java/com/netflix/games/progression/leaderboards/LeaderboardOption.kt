package com.netflix.games.progression.leaderboards

/** Which occurrence of a leaderboard a call reads: the current one or the previous one. */
enum class LeaderboardOption(val value: Int) {
    CURRENT(0),
    PREVIOUS(1);

    companion object {
        @JvmStatic
        fun fromValue(value: Int): LeaderboardOption =
            entries.firstOrNull { it.value == value } ?: throw IllegalArgumentException("unsupported leaderboardOption=$value")
    }
}
