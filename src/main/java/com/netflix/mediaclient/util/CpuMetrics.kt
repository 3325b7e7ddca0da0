package com.netflix.mediaclient.util

import java.util.Locale

/** Formats a CPU time in milliseconds as seconds with three decimals. */
object CpuMetrics {
    @JvmStatic
    fun format(cpuTimeMs: Long): String = String.format(Locale.US, "%d.%03d", cpuTimeMs / 1000, cpuTimeMs % 1000)
}
