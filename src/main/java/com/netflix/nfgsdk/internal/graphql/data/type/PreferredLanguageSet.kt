/*
 * Kotlin enum for a GraphQL enum type; each constant keeps its wire string in rawValue, and
 * UNKNOWN__ is the fallback for unrecognised values.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo3.api.EnumType

enum class PreferredLanguageSet(
  val rawValue: String
) {
  STANDARD_RADIAL_GRADIENT(rawValue = "STANDARD_RADIAL_GRADIENT"),
  UNKNOWN__(rawValue = "UNKNOWN__");

  companion object {
    /**
     * Apollo type descriptor; its name string identifies the schema enum, not the Kotlin class
     * name.
     */
    val type = EnumType(name = "PinotBackgroundKind")

    // Unrecognised raw values map to UNKNOWN__
    fun safeValueOf(rawValue: String): PreferredLanguageSet =
      values().find { it.rawValue == rawValue } ?: UNKNOWN__
  }
}
