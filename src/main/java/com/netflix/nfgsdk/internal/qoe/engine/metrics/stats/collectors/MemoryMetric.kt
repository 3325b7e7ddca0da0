/*
 * Each sample reads the JVM runtime's memory figures, converts them from bytes to megabytes and
 * records up to four named values through the periodic base class. toJson then reports the maximum
 * of one stored statistic.
 */
package com.netflix.nfgsdk.internal.qoe.engine.metrics.stats.collectors

import com.netflix.mediaclient.Tag
import com.netflix.nfgsdk.internal.qoe.api.metric.MetricListener
import com.netflix.nfgsdk.internal.qoe.api.metric.MetricType
import com.netflix.nfgsdk.internal.qoe.engine.metrics.MetricSource
import com.netflix.nfgsdk.internal.qoe.engine.metrics.stats.StatisticsMetric
import com.netflix.nfgsdk.internal.qoe.engine.metrics.stats.collectors.base.PeriodicMetric
import com.netflix.nfgsdk.internal.qoe.engine.metrics.stats.collectors.base.SampledMetric
import org.json.JSONException
import org.json.JSONObject
import unnamed.StringTable5
import unnamed.StringTable7
import unnamed.StringTable9
import unnamed.StringTableAdapterC
import unnamed.StringTableAdapterE

/**
 * Records the app's memory usage in megabytes.
 */
class MemoryMetric(
    source: MetricSource,
    listener: MetricListener?,
    period: Long
) : PeriodicMetric(
    MetricType.MEMORY,
    listener,
    source,
    period
),
    SampledMetric {
    companion object : Tag(
        StringTable5.decodeText(14829)
    )

    override fun sample() {
        val compositeMetrics = Companion
        val container: Tag = compositeMetrics
        /**
         * The listener is notified before the reading, so it hears of the sample even when the
         * checks below record nothing.
         */
        super.sample()
        val runtime = Runtime.getRuntime()
        /**
         * Dividing by 1024 × 1024 as a double keeps fractions; for example, 268435456 bytes
         * becomes 256.0.
         */
        val freeMemory = runtime.freeMemory() / (1024.0 * 1024.0)
        val totalMemory = runtime.totalMemory() / (1024.0 * 1024.0)
        val maxMemory = runtime.maxMemory() / (1024.0 * 1024.0)
        /**
         * Nothing is recorded if the total is zero. Nothing is recorded either if used memory is
         * not positive, as when free equals total.
         */
        if (totalMemory != 0.0) {
            val usedMemory = totalMemory - freeMemory
            if (usedMemory > 0) {
                record(StringTableAdapterE.decode(14865), usedMemory)
                record(StringTable7.decodeText(14866), freeMemory)
                record(StringTable9.decodeName(14867), totalMemory)
                record(StringTableAdapterC.decode(14869), maxMemory)
            }
        }
    }

    @Throws(JSONException::class)
    override fun toJson(): JSONObject {
        val json = JSONObject()
        // The stored metric is looked up by name. If it is absent or has no summary yet, an empty
        // object is returned.
        val summary =
            metricsByName()[StringTable9.decodeKey(14869)] as StatisticsMetric?
        if (summary != null) {
            val stats = summary.summaryStatistics()
            if (stats != null) {
                json.put(StringTable7.decodeKey(14870), stats.max)
            }
        }
        return json
    }
}
