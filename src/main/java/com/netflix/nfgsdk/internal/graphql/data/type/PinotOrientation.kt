/*
 * Mirrors the GraphQL enum PinotOrientation as a Kotlin enum whose constants carry string raw
 * values.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo3.api.EnumType

enum class PinotOrientation(
  val `value`: String
) {
  LANDSCAPE("LANDSCAPE"),
  PORTRAIT("PORTRAIT"),
  UNKNOWN__("UNKNOWN__");

  companion object {
    val type: EnumType = EnumType("PinotOrientation")

    /**
     * Matching is exact and case-sensitive, so "landscape" or any other unlisted string yields
     * UNKNOWN__.
     */
    fun fromRawValue(rawValue: String): PinotOrientation = values().find { it.value ==
        rawValue } ?: UNKNOWN__
  }
}
