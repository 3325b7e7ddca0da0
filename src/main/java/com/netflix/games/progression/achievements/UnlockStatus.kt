package com.netflix.games.progression.achievements

/** The outcome of an achievement call, as the unlocker reports it. */
enum class UnlockStatus {
    SUCCESS,
    ERROR_NETWORK,
    ERROR_SERVER,
    ERROR_UNKNOWN_ACHIEVEMENT,
    ERROR_INVALID_ACHIEVEMENT,
    ERROR_NO_PROFILE,
}
