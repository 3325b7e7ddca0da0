/*
 * Turns stats-service activity into Logger events. logSubmitStat and logGetAggregatedStat emit
 * StatEventStarted, and their Result counterparts emit StatEventCompleted under the same key
 * (stat.uniqueKey or eventId). logError emits ErrorOccurred, and logStatDbSummary emits one
 * SummarizeStatDB snapshot. No state is kept between calls, and each event gets fresh metrics from
 * metricsProvider, or null metrics when no provider was given.
 */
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
import com.netflix.games.progression.stats.StatsUtilities
import com.netflix.games.progression.stats.db.Stat
import com.netflix.games.progression.stats.logging.StatsEventLogger
import com.netflix.mediaclient.Log
import com.netflix.nfgsdk.internal.metrics.MetricsProvider

internal class LoggingCompositeMetrics(private val metricsProvider: MetricsProvider?) : StatsEventLogger {

    /**
     * The completion reports a retry count of 0 and an item with no key and an empty value,
     * because only the stat name is known here; ErrorCodes.getErrorString turns scid into text.
     */
    override fun logGetAggregatedStatResult(name: String, scid: Int, eventId: String, callee: String?) {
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
     * shouldPost picks the service: true reports submitStatNow and false reports submitStat;
     * stat.retries is widened to Long for the event.
     */
    override fun logSubmitStatResult(stat: Stat, scid: Int, shouldPost: Boolean, callee: String?) {
        Logger.logEvent(
            StatEventCompleted(
                callee,
                stat.uniqueKey,
                StatsUtilities.toStatItem(stat),
                StatsService.submitStatNow.takeIf { shouldPost } ?: StatsService.submitStat,
                stat.retries.toLong(),
                ErrorCodes.getErrorString(scid),
                metricsProvider?.createMetrics(),
                null
            )
        )
    }

    /**
     * The details carry scid twice, as its error string and as its raw number, along with the
     * throwable's stack trace as text.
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
                    Log.stackTraceString(throwable),
                    null
                ),
                metricsProvider?.createMetrics(),
                null
            )
        )
    }

    override fun logSubmitStat(stat: Stat, shouldPost: Boolean) {
        Logger.logEvent(
            StatEventStarted(
                stat.uniqueKey,
                StatsUtilities.toStatItem(stat),
                StatsService.submitStatNow.takeIf { shouldPost } ?: StatsService.submitStat,
                metricsProvider?.createMetrics(),
                null
            )
        )
    }

    override fun logGetAggregatedStat(name: String, eventId: String) {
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
     * Stats past the 50th in list order are dropped, so 120 stats yield 50 records, while an empty
     * list still logs a summary with an empty array; each record stores its first sync timestamp
     * and value as strings.
     */
    override fun logStatDbSummary(stats: List<Stat>) {
        // at most 50 records are reported
        val s = stats.take(50).map {
            StatDbRecord(
                it.firstSyncTimestamp.toString(),
                StatItem(
                    it.name,
                    it.uniqueKey,
                    it.value.toString()
                ),
                it.profileGuid,
                it.retries.toLong()
            )
        }

        Logger.logEvent(SummarizeStatDB(s.toTypedArray(), metricsProvider?.createMetrics(), null))
    }
}
