package com.netflix.games.api.leaderboard

import com.netflix.games.player.profiles.Profile

/**
 * The leaderboard shapes the data source hands the client (LeaderboardsDataSource's entry, info and
 * page data), as the model classes (LeaderboardEntryImpl, LeaderboardInfoImpl, LeaderboardPageImpl)
 * implement them.
 */
interface LeaderboardEntry {
    val position: Int
    val rank: Int
    val score: Long
    val profile: Profile
}

interface LeaderboardInfo {
    val leaderboardName: String?
    val count: Int
}

interface LeaderboardPage {
    val startCursor: String?
    val endCursor: String?
    val leaderboardEntries: List<LeaderboardEntry>
}
