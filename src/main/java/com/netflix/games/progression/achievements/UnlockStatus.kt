package com.netflix.games.progression.achievements

/**
 * The outcome of an achievement call, as the unlocker reports it. [code] is what a failed call
 * reports to the game (NetflixResult's error code); the common codes are the SDK's (0 success,
 * -1 internal, -3 no player selected, -7 network, as in LeaderboardStatus and the stats store);
 * the tree holds no numbers for the achievement-only outcomes, which take the -4xxx range here.
 */
enum class UnlockStatus(val code: Int) {
    SUCCESS(0),
    ERROR_NETWORK(-7),
    ERROR_SERVER(-1),
    ERROR_UNKNOWN_ACHIEVEMENT(-4001),
    ERROR_INVALID_ACHIEVEMENT(-4002),
    ERROR_NO_PROFILE(-3),
}
