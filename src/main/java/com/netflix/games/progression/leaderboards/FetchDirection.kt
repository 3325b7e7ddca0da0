package com.netflix.games.progression.leaderboards

/** Which way from a cursor more leaderboard entries are read. */
enum class FetchDirection(val value: Int) {
    AFTER(0),
    BEFORE(1);

    companion object {
        @JvmStatic
        fun fromValue(value: Int): FetchDirection =
            entries.firstOrNull { it.value == value } ?: throw IllegalArgumentException("unsupported fetchDirection=$value")
    }
}
