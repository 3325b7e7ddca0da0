package com.netflix.mediaclient.util.crash

/** Why the game ended, as GameTerminationTracker records it. */
enum class TerminationReason {
    crash,
    lowMemory,
}
