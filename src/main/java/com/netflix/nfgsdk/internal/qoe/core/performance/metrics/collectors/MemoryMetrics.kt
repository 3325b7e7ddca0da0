/*
 * Takes a snapshot of device memory for the MEMORY capture type and hands it to the base
 * MetricsCollector as JSON. Each collect runs the base collect, then replaces the stored
 * ActivityManager.MemoryInfo with a new one filled by the system ActivityManager. hasData turns
 * true after the first collect, and metrics reads whichever snapshot was stored last. Before any
 * collect, metrics returns an empty JSONObject.
 */
package com.netflix.nfgsdk.internal.qoe.core.performance.metrics.collectors

import android.app.ActivityManager
import android.content.Context
import com.netflix.mediaclient.LogTag
import org.json.JSONObject
import unnamed._u6dbu6cbu6f3u6edu6d6
import unnamed._u6eau6c6u6d3u6f1u6e1u6d9u6fbu6f4u6e1u6f5_u6efu6fcu6f3
import unnamed.u6c1u6c8u6cfu6d0u6f5u6f8u6e2u6e4u6cfu6d8_u6f3u6dcu6d8u6da
import unnamed.u6c9u6dbu6c2u6dau6c3

class MemoryMetrics(
    private val context: Context,
    reporter: com.netflix.nfgsdk.internal.qoe.core.performance.MetricsReporter,
    listener: com.netflix.nfgsdk.internal.qoe.api.performance.MetricsListener?,
    intervalMs: Long
) : com.netflix.nfgsdk.internal.qoe.core.performance.metrics.collectors.base.MetricsCollector(
    com.netflix.nfgsdk.internal.qoe.api.performance.CaptureType.MEMORY,
    listener,
    reporter,
    intervalMs
) {

    companion object : LogTag(_u6dbu6cbu6f3u6edu6d6.`ۥۖ۴`(14883))

    /**
     * Null until the first collect, then holds the most recent snapshot.
     */
    private var memoryInfo: ActivityManager.MemoryInfo? = null

    override fun hasData(): Boolean {
        return memoryInfo != null
    }

    override fun collect() {
        super.collect()
        val info = ActivityManager.MemoryInfo()
        // The object is stored before getMemoryInfo fills it, so metrics later reads this same
        // instance.
        memoryInfo = info
        val activityManager = context.getSystemService(
            u6c1u6c8u6cfu6d0u6f5u6f8u6e2u6e4u6cfu6d8_u6f3u6dcu6d8u6da.`_۱ۉۢۋۢ_ۑۡۉ_ے`(1930)
        ) as ActivityManager
        activityManager.getMemoryInfo(info)
    }

    override val metrics: JSONObject
        get() {
            val jo = JSONObject()
            // A local copy lets the null check and the reads below use one snapshot, even if
            // collect replaces the field.
            val info = memoryInfo
            if (info != null) {
                jo.put(_u6dbu6cbu6f3u6edu6d6.`_۱ۉۢۋۢ_ۑۡۉ_ے`(14897), info.totalMem)
                jo.put(_u6eau6c6u6d3u6f1u6e1u6d9u6fbu6f4u6e1u6f5_u6efu6fcu6f3.`_۴ۙہ۰ۚۅۓ`(14898), info.availMem)
                jo.put(_u6dbu6cbu6f3u6edu6d6.`_۵_ۇۚ۷۵_`(14899), info.totalMem)
                jo.put(u6c9u6dbu6c2u6dau6c3.`_۱ۉۢۋۢ_ۑۡۉ_ے`(14900), info.lowMemory)
            }
            return jo
        }

    /**
     * Nothing is released here, so the last snapshot stays readable through metrics after stop.
     */
    override fun stop() {}
}
