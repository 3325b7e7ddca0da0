/*
 * Static helpers for stats. They convert between the stored Stat, the public StatRecord and the
 * network StatItem, stamp new Stats with a random id and the current Clock time, check a six-hour
 * validity window, and turn one error code into a result for each stat.
 */
package com.netflix.games.progression.stats

import com.netflix.cl.model.game.StatItem
import com.netflix.games.NetflixResult
import com.netflix.games.RequestResult
import com.netflix.games.internal.Clock
import com.netflix.games.progression.stats.db.Stat
import java.util.UUID
import java.util.concurrent.TimeUnit

class StatsUtilities {
    companion object {
        /**
         * Six hours in milliseconds, which is 21,600,000.
         */
        private val defaultTtl = TimeUnit.HOURS.toMillis(6)

        fun newId(): String {
            return UUID.randomUUID().toString()
        }

        fun now(): Long {
            return Clock.currentMillis()
        }

        fun defaultTtl(): Long {
            return defaultTtl
        }

        /**
         * toInt keeps only the low 32 bits of the stored Long value.
         */
        fun toStatRecord(stat: Stat): StatRecord {
            return StatRecord(stat.name, stat.value.toInt())
        }

        /**
         * Each call draws a fresh random id and the current time, so submitting the same record
         * twice yields two distinct Stats.
         */
        fun newStat(statRecord: StatRecord, userId: String): Stat {
            return Stat(newId(), userId, statRecord.name, statRecord.value.toLong(), now())
        }

        fun toStatItem(stat: Stat): StatItem {
            // The value is sent as the decimal text of its Int form.
            return StatItem(stat.name, stat.uniqueKey, stat.value.toInt().toString())
        }

        fun isValid(stat: Stat): Boolean {
            // A first sync time of zero never expires. Otherwise the stat stays valid for six hours
            // past it: with firstSyncTimestamp 1,000, it holds while now() < 21,601,000.
            return stat.firstSyncTimestamp == 0L || now() < (stat.firstSyncTimestamp + defaultTtl())
        }

        private fun toResult(
            errorCode: Int?,
            stat: StatRecord,
            aggregatedStat: AggregatedStat?,
            requestId: String?
        ): RequestResult<SubmitStatRecordResult> {
            return if (errorCode != null) {
                RequestResult(NetflixResult.withError(errorCode), requestId)
            } else {
                RequestResult(NetflixResult.withData(SubmitStatRecordResult(stat, aggregatedStat)), requestId)
            }
        }

        /**
         * The same errorCode applies to every stat. When errorCode is null, each stat becomes a
         * success carrying its StatRecord and no aggregated stat.
         */
        fun submitAll(errorCode: Int?, stats: List<Stat>, requestId: String?): List<RequestResult<SubmitStatRecordResult>> {
            return stats.map { toResult(errorCode, toStatRecord(it), null, requestId) }
        }
    }
}
