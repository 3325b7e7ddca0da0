/*
 * Leaderboard row that builds a Profile once, when constructed, from its player id and optional
 * handle.
 */
package com.netflix.nfgsdk.internal.leaderboard.model

import com.netflix.games.api.leaderboard.LeaderboardEntry
import com.netflix.games.player.profiles.Profile

internal data class LeaderboardEntryImpl (
    override val position: Int,
    override val rank: Int,
    override val score: Long,
    val playerId: String,
    val handle: String?
    ): LeaderboardEntry{
    /**
     * Evaluated once in the constructor, so the profile is fixed for this entry's lifetime.
     */
    override val profile= Profile(playerId, handle)
}
