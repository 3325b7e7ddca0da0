/*
 * Gathers companion helpers that convert between StatRecord, Stat and StatItem, wrap submissions
 * in getMetric results, and judge whether a stat has expired. Conversions out of Stat narrow its
 * value with toInt. toStat stamps each new Stat with a fresh UUID and currentTime, and isValid
 * later compares that timestamp against the six-hour timeout.
 */
package com.netflix.games.progression.stats

import com.netflix.cl.model.game.StatItem
import com.netflix.games.NetflixResult
import com.netflix.games.progression.stats.db.Stat
import java.util.UUID
import java.util.concurrent.TimeUnit

class CompositeMetrics {
  companion object {
    /**
     * Six hours, which is 21,600,000 ms.
     */
    private val timeoutValue = TimeUnit.HOURS.toMillis(6)

    fun timeoutMillis(): Long = timeoutValue

    private fun submitResult(
      errorCode: Int?,
      record: StatRecord,
      aggregatedStat: AggregatedStat?,
      tag: String?
    ): com.netflix.games.getMetric<SubmitStatRecordResult> {
      // A non-null errorCode wins: the record and the aggregate are dropped, and only the error is
      // wrapped with the tag.
      return if (errorCode != null) {
        com.netflix.games.getMetric(
          NetflixResult.withError(errorCode),
          tag
        )
      } else {
        com.netflix.games.getMetric(
          NetflixResult.withData(
            SubmitStatRecordResult(
              submittedStat = record,
              aggregatedStat = aggregatedStat
            )
          ),
          tag
        )
      }
    }

    fun Stat.toStatRecord(): StatRecord {
      return StatRecord(
        name = name,
        value = value.toInt()
      )
    }

    /**
     * Every stat gets the same errorCode and tag, and aggregatedStat is always null here.
     */
    fun toSubmitResults(
      errorCode: Int?,
      stats: List<Stat>,
      tag: String?
    ): List<com.netflix.games.getMetric<SubmitStatRecordResult>> =
      stats.map { stat -> submitResult(errorCode, stat.toStatRecord(), null, tag) }.toList()

    fun randomId(): String = UUID.randomUUID().toString()

    fun StatRecord.toStat(id: String): Stat {
      return Stat(
        randomId(),
        id,
        name,
        value.toLong(),
        currentTime()
      )
    }

    fun Stat.toStatItem(): StatItem {
      return StatItem(
        name,
        profileId,
        value.toInt().toString()
      )
    }

    // A stat without a timestamp never expires; otherwise it stays valid until the timeout has passed.
    fun Stat.isValid(): Boolean {
      // Example: a stat with timestamp 1,000 stays valid while currentTime is below 21,601,000.
      return timestamp == 0L || currentTime() < timestamp + timeoutMillis()
    }

    fun currentTime(): Long = com.netflix.games.internal.diff.set()
  }
}
