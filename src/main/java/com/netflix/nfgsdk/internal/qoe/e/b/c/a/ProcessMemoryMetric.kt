package com.netflix.nfgsdk.internal.qoe.e.b.c.a

import android.os.Debug
import com.netflix.nfgsdk.internal.qoe.api.listener.QoeEventListener
import com.netflix.nfgsdk.internal.qoe.api.performance.CaptureType
import com.netflix.nfgsdk.internal.qoe.core.metrics.HandlerProvider
import com.netflix.nfgsdk.internal.qoe.e.b.c.a.a.SnapshotMetric
import com.netflix.nfgsdk.internal.qoe.e.b.c.a.a.PeriodicMetric

/**
 * The app process's memory (written from the metrics manager's process memory set): each reading
 * records its proportional set size (PSS) in megabytes.
 */
internal class ProcessMemoryMetric(
    host: HandlerProvider,
    intervalMs: Long,
    listener: QoeEventListener?
) : PeriodicMetric(CaptureType.ProcessMemory, listener, host, intervalMs), SnapshotMetric {
    override fun update() {
        super.update()
        val info = Debug.MemoryInfo()
        Debug.getMemoryInfo(info)
        record("totalPss", info.totalPss / 1024.0)
    }
}
