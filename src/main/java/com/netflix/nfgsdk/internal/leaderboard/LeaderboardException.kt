package com.netflix.nfgsdk.internal.leaderboard

/** A failed leaderboard call as LeaderboardClient records it: the call and leaderboard, and the cause. */
class LeaderboardException(message: String, cause: Throwable) : Exception(message, cause)
