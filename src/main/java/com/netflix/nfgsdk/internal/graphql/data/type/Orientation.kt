package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo3.api.EnumType

/**
 * A game's screen orientation (GameDetails.orientation); the values are the ones the detail screens compare it with.
 */
enum class Orientation(
  val rawValue: String,
) {
  PORTRAIT("PORTRAIT"),
  LANDSCAPE("LANDSCAPE"),
  UNKNOWN__("UNKNOWN__"),
  ;

  companion object {
    val type: EnumType = EnumType("Orientation")

    fun safeValueOf(rawValue: String): Orientation =
        values().firstOrNull { it.rawValue == rawValue } ?: UNKNOWN__
  }
}
