/*
 * Maps the GraphQL AppVersionState enum's strings to Kotlin constants, with UNKNOWN__ as a
 * fallback.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo3.api.EnumType

enum class AppVersionState(
  public val rawValue: String) {
  APP_UPDATED("APP_UPDATED"),
  NEW_INSTALL("NEW_INSTALL"),
  NORMAL("NORMAL"),
  UNKNOWN__("UNKNOWN__"),
  ;

  companion object {
    public val type: EnumType = EnumType("AppVersionState")

    /**
     * Matches the raw string exactly, including case, so an unlisted value such as "BETA" returns
     * UNKNOWN__ instead of throwing.
     */
    public fun safeValueOf(rawValue: String): AppVersionState =
        values().find { it.rawValue == rawValue } ?: UNKNOWN__
  }
}
