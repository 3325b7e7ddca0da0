package com.netflix.games.impl.leaderboards

/**
 * Outcome of a leaderboard call, as the data source, its requests and the client name them. The
 * common codes are the SDK's (0 success, -1 internal, -2 platform not initialized, -3 no player
 * selected, -7 network, as in CloudSaveStatus and the stats store); the tree holds no numbers for
 * the leaderboard-only outcomes, which take the -2xxx range here (blob store -1xxx, stats -3xxx).
 */
enum class LeaderboardStatus(val code: Int) {
    SUCCESS(0),
    REQUEST_FAILED(-1),
    UNKNOWN_ERROR(-1),
    UNEXPECTED_RESPONSE(-1),
    NOT_INITIALIZED(-2),
    NO_PROFILE(-3),
    NETWORK_ERROR(-7),
    LEADERBOARD_NOT_FOUND(-2001),
    ENTRY_NOT_FOUND(-2002),
    NO_ENTRIES(-2003),
    NO_CURRENT_PLAYER(-2004),
    ERROR_VALIDATION(-2005),
    INVALID_ARGUMENT(-2005),
    NOT_AVAILABLE(-2006);

    /** The code a failed call reports to the game (NetflixResult's error code). */
    fun toErrorCode(): Int = code
}
