package com.netflix.games.progression.leaderboards

/**
 * A page of leaderboard entries.
 * @param[leaderboardEntries] the leaderboard entries on this page.
 * @param[startCursor] the cursor to fetch the previous page.
 * @param[endCursor] the cursor to fetch the next page.
 */
data class LeaderboardPage(
  val leaderboardEntries: List<LeaderboardEntry>?,
  val startCursor: String?,
  val endCursor: String?
) {
  /**
   * Convenience property to check if there is a previous page of entries.
   */
  val hasPreviousPage: Boolean
    get() = startCursor != null && !startCursor.isBlank()

  /**
   * Convenience property to check if there is a next page of entries.
   */
  val hasNextPage: Boolean
    get() = endCursor != null && !endCursor.isBlank()
}
