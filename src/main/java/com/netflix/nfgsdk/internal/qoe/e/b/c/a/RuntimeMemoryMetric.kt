package com.netflix.nfgsdk.internal.qoe.e.b.c.a

import com.netflix.nfgsdk.internal.qoe.api.listener.QoeEventListener
import com.netflix.nfgsdk.internal.qoe.api.performance.CaptureType
import com.netflix.nfgsdk.internal.qoe.core.metrics.HandlerProvider
import com.netflix.nfgsdk.internal.qoe.e.b.c.a.a.PeriodicMetric

/**
 * The Java heap of the app (written from the metrics manager's runtime memory set): each reading
 * records the used, free, total and maximum heap in megabytes.
 */
internal class RuntimeMemoryMetric(
    host: HandlerProvider,
    intervalMs: Long,
    listener: QoeEventListener?
) : PeriodicMetric(CaptureType.RuntimeMemory, listener, host, intervalMs) {
    override fun update() {
        super.update()
        val runtime = Runtime.getRuntime()
        val free = runtime.freeMemory() / MB
        val total = runtime.totalMemory() / MB
        record("usedMemory", total - free)
        record("freeMemory", free)
        record("totalMemory", total)
        record("maxMemory", runtime.maxMemory() / MB)
    }

    private companion object {
        const val MB = 1024.0 * 1024.0
    }
}
