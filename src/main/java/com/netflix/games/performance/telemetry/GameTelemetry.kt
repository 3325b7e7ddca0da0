/*
 * Turns incoming game events, given either as event objects or as a name plus JSON text, into
 * MetricEvent values built with a string from the metrics service. Each event is passed to the
 * ClLogger and to handleMetric, and a debug line is written. handleMetric keeps the extra id on
 * the shared app context in step with sub game start and stop events. Conversion failures that
 * throw IllegalArgumentException are logged as errors instead of propagating.
 */
package com.netflix.games.performance.telemetry

import com.netflix.games.cl.ClLogger
import com.netflix.games.logging.GameLogger
import com.netflix.nfgsdk.internal.metrics.MetricsProvider as MetricsService
import com.netflix.nfgsdk.internal.GameAppContext

import unnamed._u6c3u6d6u6f7u6c4u6c3_u6d2_u6e8u6c8u6ffu6e3
import unnamed._u6eau6cbu6c8u6fa_u6cdu6e5u6c7u6dbu6d7u6c2u6cau6cau6ea
import unnamed.u6c1u6c8u6cfu6d0u6f5u6f8u6e2u6e4u6cfu6d8_u6f3u6dcu6d8u6da
import unnamed.u6c9u6dbu6c2u6dau6c3
import unnamed.u6d0u6e6u6f1u6e0u6c1
import unnamed.u6fau6f6u6c7u6f7u6d1u6ceu6d9u6ed

class GameTelemetry(
    private val metrics: GameLogger,
    private val clLogger: ClLogger,
    private val service: MetricsService,
    private val appContext: GameAppContext
) : MetricReporter {

    companion object Factory

    // Tracks the active sub game on the app context when sub game play starts or stops
    private fun handleMetric(metric: MetricEvent) {
        val name = metric.eventName()
        val tag = u6c1u6c8u6cfu6d0u6f5u6f8u6e2u6e4u6cfu6d8_u6f3u6dcu6d8u6da.`_۵_ۇۚ۷۵_`(5714)
        if (name == u6fau6f6u6c7u6f7u6d1u6ceu6d9u6ed.`_۴ۙہ۰ۚۅۓ`(5713)) {
            // A missing value defaults to -1, and takeIf drops it, so a start event without this
            // field, or with -1, leaves the current extra id unchanged; a value of 7 sets it to 7.
            metric.eventData().optInt(u6d0u6e6u6f1u6e0u6c1.`_۴ۙہ۰ۚۅۓ`(4230), -1).takeIf { it != -1 }?.let {
                metrics.debug(tag, "Sub Game play started: $it")
                appContext.setExtraId(it)
            }
        } else if (name == "game.mobile.SubGameplayStop") {
            metrics.debug(tag, u6d0u6e6u6f1u6e0u6c1.`_۵_ۇۚ۷۵_`(5717))
            // Clears the id on any stop event, without checking which sub game it names.
            appContext.setExtraId(null)
        }
    }

    override fun reportEvent(clogEvent: InGameEvent) {
        val tag = u6c1u6c8u6cfu6d0u6f5u6f8u6e2u6e4u6cfu6d8_u6f3u6dcu6d8u6da.`__ۊ۟ۑ۷ۢۘ`(5714)
        val prefix = _u6eau6cbu6c8u6fa_u6cdu6e5u6c7u6dbu6d7u6c2u6cau6cau6ea.`ۥۖ۴`(5720)
        try {
            // The createMetrics result is cast to String; only IllegalArgumentException is caught
            // below, so a failed cast escapes this method.
            val metricEvent = MetricEvent.Factory.fromEvent(
                clogEvent,
                service::createMetrics.invoke() as String
            )
            handleMetric(metricEvent)
            clLogger.logEvent(metricEvent)
            metrics.debug(tag, "$prefix${clogEvent.name} class: $clogEvent")
        } catch (e: IllegalArgumentException) {
            // A null message is logged as an empty string.
            metrics.error(tag, e.message ?: "")
        }
    }

    override fun reportJsonEvent(clogName: String, eventJson: String) {
        val tag = u6c9u6dbu6c2u6dau6c3.`__ۊ۟ۑ۷ۢۘ`(5714)
        val prefix = _u6c3u6d6u6f7u6c4u6c3_u6d2_u6e8u6c8u6ffu6e3.`_۱ۉۢۋۢ_ۑۡۉ_ے`(5721)
        try {
            val metric =
                MetricEvent.Factory.fromJson(
                    clogName,
                    eventJson,
                    service::createMetrics.invoke() as String
                )
            // This path logs before handleMetric, the reverse of the order in reportEvent.
            clLogger.logEvent(metric)
            handleMetric(metric)
            metrics.debug(tag, "$prefix$clogName json : $eventJson")
        } catch (e: IllegalArgumentException) {
            metrics.error(tag, e.message ?: "")
        }
    }

}
