package com.netflix.games.internal

/** The SDK's clock as SharedStorageUtils and CryptoErrorManager read it: the same source as [TimeProvider]. */
object Games {
    val clock: TimeSource
        get() = TimeProvider

    fun elapsedTimeMillis(): Long = TimeProvider.elapsedRealtime()

    fun wallClockMillis(): Long = TimeProvider.currentTimeMillis()
}
