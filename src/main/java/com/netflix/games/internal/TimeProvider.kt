package com.netflix.games.internal

/**
 * A process-wide singleton that forwards every TimeSource call to the replaceable `source`, which
 * defaults to SystemTimeSource. Assigning another implementation, such as a fake clock, redirects
 * every caller at once.
 */
internal object TimeProvider  : TimeSource {
    @JvmField
    var source: TimeSource = SystemTimeSource()

    override fun formattedCpuTime(): String {
        return source.formattedCpuTime()
    }

    override fun elapsedRealtime(): Long {
        return source.elapsedRealtime()
    }

    override fun currentTimeMillis(): Long {
        return source.currentTimeMillis()
    }

    override fun nanoTime(): Long {
        return source.nanoTime()
    }

    override fun cpuTime(): Long {
        return source.cpuTime()
    }
}
