/*
 * A stat's name and Int value, converted to and from Stat.
 */
package com.netflix.games.progression.stats

data class StatRecord(
  val name: String,
  val value: Int
)
