/*
 * Page of leaderboard entries with cursors at each end and flags telling whether pages exist
 * before or after it.
 */
package com.netflix.nfgsdk.internal.leaderboard.model

import com.netflix.games.api.leaderboard.LeaderboardEntry
import com.netflix.games.api.leaderboard.LeaderboardPage

internal data class LeaderboardPageImpl(
    override val startCursor: String?,
    override val endCursor: String?,
    val hasNextPage: Boolean,
    val hasPreviousPage: Boolean,
    override val leaderboardEntries: List<LeaderboardEntry>
) : LeaderboardPage
