package com.netflix.games.progression.stats.logging

import com.netflix.games.progression.stats.db.Stat

/**
 * What StatsManager and StatsDatabaseManager report: submits and their results, aggregated-stat
 * reads and their results, errors, and the stored stats before each change.
 */
interface StatsEventLogger {
    fun logSubmitStat(stat: Stat, now: Boolean)

    fun logSubmitStatResult(stat: Stat, code: Int, now: Boolean, requestId: String?)

    fun logGetAggregatedStat(name: String, eventId: String)

    fun logGetAggregatedStatResult(name: String, code: Int, eventId: String, requestId: String?)

    fun logError(code: Int, throwable: Throwable, eventId: String?)

    fun logStatDbSummary(stats: List<Stat>)
}
