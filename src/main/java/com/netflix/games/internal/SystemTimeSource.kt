/*
 * Provides the real platform clocks behind TimeSource: elapsed time since boot including deep
 * sleep, wall-clock milliseconds, nanoTime, and process CPU time read through ProcessCpuTime.
 */
package com.netflix.games.internal

import android.os.SystemClock
import com.netflix.mediaclient.util.CpuMetrics
import com.netflix.mediaclient.util.ProcessCpuTime

class SystemTimeSource : TimeSource {
    override fun formattedCpuTime(): String {
        // Takes a new CPU-time reading, so it can differ from the value of a separate cpuTime
        // call.
        return CpuMetrics.format(ProcessCpuTime.read())
    }

    override fun elapsedRealtime(): Long {
        return SystemClock.elapsedRealtime()
    }

    override fun currentTimeMillis(): Long {
        return System.currentTimeMillis()
    }

    override fun nanoTime(): Long {
        return System.nanoTime()
    }

    override fun cpuTime(): Long {
        return ProcessCpuTime.read()
    }
}
