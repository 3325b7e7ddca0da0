package com.netflix.games.progression.stats.metrics

import com.netflix.cl.Logger
import com.netflix.cl.model.ErrorDetails
import com.netflix.cl.model.event.discrete.game.ErrorOccurred
import com.netflix.cl.model.event.discrete.game.StatEventCompleted
import com.netflix.cl.model.event.discrete.game.StatEventStarted
import com.netflix.cl.model.event.discrete.game.SummarizeStatDB
import com.netflix.cl.model.game.ErrorType
import com.netflix.cl.model.game.StatDbRecord
import com.netflix.cl.model.game.StatItem
import com.netflix.cl.model.game.StatsService
import com.netflix.games.errors.ErrorCodes
import com.netflix.games.progression.stats.StatItems
import com.netflix.games.progression.stats.db.Stat
import com.netflix.mediaclient.Log
import com.netflix.nfgsdk.internal.logging.MetricsProvider

/**
 * Each callback is logged as a single Logger event. A metrics snapshot is attached only when a
 * provider is given; otherwise null is passed.
 */
internal class LoggingCompositeMetrics(private val metricsProvider: MetricsProvider?) : StatMetrics {

    /**
     * Fetch events have only the stat name: a null event id inside the StatItem, an empty value,
     * and latency 0.
     */
    override fun logFetchCompleted(name: String, scid: Int, eventId: String, callee: String?) {
        Logger.logEvent(
            StatEventCompleted(
                callee,
                eventId,
                StatItem(name, null, ""),
                StatsService.fetchAggregatedStat,
                0,
                ErrorCodes.getErrorString(scid),
                metricsProvider?.createMetrics(),
                null
            )
        )
    }

    /**
     * shouldPost selects submitStatNow, otherwise submitStat. logSubmitStarted makes the same
     * choice, so the start and completion events carry the same service.
     */
    override fun logSubmitCompleted(stat: Stat, scid: Int, shouldPost: Boolean, callee: String?) {
        Logger.logEvent(
            StatEventCompleted(
                callee,
                stat.eventId,
                StatItems.Mapper.toStatItem(stat),
                StatsService.submitStatNow.takeIf { shouldPost } ?: StatsService.submitStat,
                stat.latency.toLong(),
                ErrorCodes.getErrorString(scid),
                metricsProvider?.createMetrics(),
                null
            )
        )
    }

    /**
     * The scid is reported twice: as its mapped error string and as its decimal text.
     */
    override fun logError(
        scid: Int,
        throwable: Throwable,
        callee: String?
    ) {
        Logger.logEvent(
            ErrorOccurred(
                null,
                callee,
                ErrorType.statsApi,
                ErrorDetails(
                    ErrorCodes.getErrorString(scid),
                    scid.toString(),
                    null,
                    Log.getStackTraceString(throwable),
                    null
                ),
                metricsProvider?.createMetrics(),
                null
            )
        )
    }

    override fun logSubmitStarted(stat: Stat, shouldPost: Boolean) {
        Logger.logEvent(
            StatEventStarted(
                stat.eventId,
                StatItems.Mapper.toStatItem(stat),
                StatsService.submitStatNow.takeIf { shouldPost } ?: StatsService.submitStat,
                metricsProvider?.createMetrics(),
                null
            )
        )
    }

    override fun logFetchStarted(name: String, eventId: String) {
        Logger.logEvent(
            StatEventStarted(
                eventId,
                StatItem(name, null, ""),
                StatsService.fetchAggregatedStat,
                metricsProvider?.createMetrics(),
                null
            )
        )
    }

    /**
     * An empty list still logs a summary, with an empty record array.
     */
    override fun logStatDbSummary(stats: List<Stat>) {
        // at most 50 records are reported
        val s = stats.take(50).map {
            // Expiration and value are turned into strings, and latency is widened to Long.
            StatDbRecord(
                it.expiration().toString(),
                StatItem(
                    it.statName(),
                    it.eventId,
                    it.value().toString()
                ),
                it.statJson(),
                it.latency.toLong()
            )
        }

        Logger.logEvent(SummarizeStatDB(s.toTypedArray(), metricsProvider?.createMetrics(), null))
    }
}
