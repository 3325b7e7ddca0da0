package com.netflix.games.internal

/** Wall and monotonic clock readings as DeviceAuthAgent takes them, from [TimeProvider]. */
object Clock {
    fun currentMillis(): Long = TimeProvider.currentTimeMillis()

    fun elapsedMillis(): Long = TimeProvider.elapsedRealtime()
}
