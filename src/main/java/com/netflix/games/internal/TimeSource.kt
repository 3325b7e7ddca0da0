package com.netflix.games.internal

/** The SDK's clocks, so that tests can put another source in TimeProvider. */
interface TimeSource {
    fun formattedCpuTime(): String

    fun elapsedRealtime(): Long

    fun currentTimeMillis(): Long

    fun nanoTime(): Long

    fun cpuTime(): Long
}
