/*
 * Holds a leaderboard's name together with its number of entries.
 */
package com.netflix.games.progression.leaderboards

data class LeaderboardInfo(
  val name: String,
  val entryCount: Int
)
