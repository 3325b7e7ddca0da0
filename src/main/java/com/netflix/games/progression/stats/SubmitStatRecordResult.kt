/*
 * Pairs a submitted StatRecord with an optional aggregated stat.
 */
package com.netflix.games.progression.stats

data class SubmitStatRecordResult(
  val submittedStat: StatRecord,
  val aggregatedStat: AggregatedStat?
)
