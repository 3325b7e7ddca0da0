/*
 * Every call names a leaderboard by id, takes a LeaderboardOption and returns nothing; its result
 * comes later through the Callback, typed as info, one entry or a page of entries.
 */
package com.netflix.games.progression.leaderboards

import com.netflix.games.Callback

/** Leaderboards of the game: info, top entries, more entries, entries around and of the player. */
interface LeaderboardsApi {
    fun getLeaderboardInfo(id: String, leaderboardOption: LeaderboardOption, callback: Callback<LeaderboardInfo>)

    /**
     * Pages on from the cursor string, asking for at most maxEntries in the given FetchDirection.
     */
    fun getMoreLeaderboardEntries(
        id: String,
        cursor: String,
        maxEntries: Int,
        fetchDirection: FetchDirection,
        leaderboardOption: LeaderboardOption,
        callback: Callback<LeaderboardPage>,
    )

    fun getPlayerCentricLeaderboardEntries(
        id: String,
        maxEntries: Int,
        leaderboardOption: LeaderboardOption,
        callback: Callback<LeaderboardPage>,
    )

    fun getPlayerLeaderboardEntry(id: String, leaderboardOption: LeaderboardOption, callback: Callback<LeaderboardEntry>)

    fun getTopLeaderboardEntries(id: String, maxEntries: Int, leaderboardOption: LeaderboardOption, callback: Callback<LeaderboardPage>)
}
