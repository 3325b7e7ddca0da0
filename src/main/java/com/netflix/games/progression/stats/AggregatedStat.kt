/*
 * Pairs a stat name with an integer value; optionally attached to SubmitStatRecordResult.
 */
package com.netflix.games.progression.stats

data class AggregatedStat(
  val name: String,
  val value: Int
)
