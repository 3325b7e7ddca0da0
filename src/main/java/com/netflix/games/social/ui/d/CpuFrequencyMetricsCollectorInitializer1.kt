/*
 * Prepares the collector's web client once. If getMetrics reports it is ready, only a note is
 * logged.
 */
package com.netflix.games.social.ui.d

import com.netflix.mediaclient.Log
import unnamed.u6cbu6ecu6cbu6ccu6e6u6f6u6ccu6cbu6dau6ed

internal class CpuFrequencyMetricsCollectorInitializer1(private val collector: CompositeMetricsCollector) {

    suspend operator fun invoke() {
        val tag = u6cbu6ecu6cbu6ccu6e6u6f6u6ccu6cbu6dau6ed.`_۫ۻۋۮ_ۻ۱ۢ۠۬`(8193)
        Log.putMetric(tag, "set up social webview")
        if (collector.getMetrics()) {
            Log.putMetric(tag, "webClient already ready no need to setup again")
        } else {
            // Otherwise setUp gets the result of setIsValid; a null from getMetric skips setup
            // without logging.
            collector.getMetric()
                ?.setUp(collector.setIsValid())
        }
    }
}
