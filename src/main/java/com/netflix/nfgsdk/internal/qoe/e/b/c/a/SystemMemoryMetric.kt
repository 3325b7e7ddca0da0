package com.netflix.nfgsdk.internal.qoe.e.b.c.a

import android.app.ActivityManager
import android.content.Context
import com.netflix.nfgsdk.internal.qoe.api.listener.QoeEventListener
import com.netflix.nfgsdk.internal.qoe.api.performance.CaptureType
import com.netflix.nfgsdk.internal.qoe.core.metrics.HandlerProvider
import com.netflix.nfgsdk.internal.qoe.e.b.c.a.a.SnapshotMetric
import com.netflix.nfgsdk.internal.qoe.e.b.c.a.a.PeriodicMetric
import org.json.JSONObject

/**
 * The device's memory (written from the metrics manager's system memory set): each reading
 * records the available and total memory in megabytes; the capture's payload tells whether the
 * system counts itself low on memory.
 */
internal class SystemMemoryMetric(
    private val context: Context,
    host: HandlerProvider,
    intervalMs: Long,
    listener: QoeEventListener?
) : PeriodicMetric(CaptureType.SystemMemory, listener, host, intervalMs), SnapshotMetric {
    private var lowMemory: Boolean? = null

    override fun update() {
        super.update()
        val info = ActivityManager.MemoryInfo()
        (context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager).getMemoryInfo(info)
        record("availMemory", info.availMem / MB)
        record("systemTotalMemory", info.totalMem / MB)
        lowMemory = info.lowMemory
    }

    override fun getMetrics(): JSONObject? = lowMemory?.let { JSONObject().put("lowMemory", it) }

    private companion object {
        const val MB = 1024.0 * 1024.0
    }
}
