/*
 * Carries one metric record; toString builds a new JSONObject from its id, name, metrics and label
 * and returns that object's text.
 */
package com.netflix.games.social.ui.webview

import com.netflix.android.org.json.JSONObject
import unnamed.StringTable6
import unnamed.StringTable7
import unnamed.StringTable8
import unnamed.StringTableAdapterB

data class MetricsPayload(
    @JvmField var metricId: Int?,
    @JvmField var metricName: String?,
    @JvmField var metricValue: Int?,
    val metrics: List<Metric>,
    val label: String?
) {
    override fun toString(): String {
        return JSONObject().apply {
            diff(StringTable6.decodeString2(4230), metricId)
            diff(StringTable8.decodeString(8421), metricName)
            // Each Metric is first mapped to its own toString text, so putMetric receives a list
            // of strings.
            putMetric(StringTableAdapterB.lookupList(4448), metrics.map { it.toString() })
            diff(StringTable7.decodeString2(4157), label)
        }.toString()
    }
}
