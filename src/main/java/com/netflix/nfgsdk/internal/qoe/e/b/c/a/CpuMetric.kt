package com.netflix.nfgsdk.internal.qoe.e.b.c.a

import com.netflix.games.internal.TimeProvider
import com.netflix.nfgsdk.internal.qoe.api.listener.QoeEventListener
import com.netflix.nfgsdk.internal.qoe.api.performance.CaptureType
import com.netflix.nfgsdk.internal.qoe.core.metrics.HandlerProvider
import com.netflix.nfgsdk.internal.qoe.e.b.c.a.a.DeltaMetric
import com.netflix.nfgsdk.internal.qoe.e.b.c.a.a.PeriodicMetric
import java.util.concurrent.TimeUnit

/**
 * The process's CPU use (written from the metrics manager's CPU set): each reading records the
 * CPU time the process used since the previous reading as a percentage of the wall time passed
 * ("cpuUsage"). After a reset the next reading only takes the new baseline.
 */
internal class CpuMetric(
    host: HandlerProvider,
    intervalMs: Long,
    listener: QoeEventListener?
) : PeriodicMetric(CaptureType.CPU, listener, host, intervalMs), DeltaMetric {
    private var baselineCpuMs = -1L
    private var baselineNanos = 0L

    override fun update() {
        super.update()
        val cpuMs = TimeProvider.cpuTime()
        val now = TimeProvider.nanoTime()
        if (baselineCpuMs >= 0) {
            val wallMs = TimeUnit.NANOSECONDS.toMillis(now - baselineNanos)
            if (wallMs > 0) {
                record("cpuUsage", (cpuMs - baselineCpuMs) * 100.0 / wallMs)
            }
        }
        baselineCpuMs = cpuMs
        baselineNanos = now
    }

    override fun refresh() {
        super.refresh()
        baselineCpuMs = -1L
    }
}
