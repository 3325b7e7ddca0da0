/*
 * Holds one leaderboard row: its position, rank, score and player profile.
 */
package com.netflix.games.progression.leaderboards

import com.netflix.games.player.profiles.Profile

data class LeaderboardEntry(
  val position: Int,
  val rank: Int,
  val score: Long,
  val profile: Profile
)
