package com.netflix.games.sdk.leaderboard

import com.netflix.games.api.leaderboard.LeaderboardEntry
import com.netflix.games.api.leaderboard.LeaderboardInfo
import com.netflix.games.api.leaderboard.LeaderboardPage
import com.netflix.games.impl.leaderboards.LeaderboardStatus

/** What a leaderboard request hands LeaderboardClient: the data, its status and the trace id of its response. */
object LeaderboardResponses {
    class InfoResponse(val info: LeaderboardInfo?, val status: LeaderboardStatus, val queryId: String?)

    class EntriesResponse(val entries: LeaderboardPage?, val status: LeaderboardStatus, val queryId: String?)

    class EntryResponse(val entry: LeaderboardEntry?, val status: LeaderboardStatus, val queryId: String?)
}
