/*
 * Maps raw strings of the GraphQL enum NGPPlayerPrivacy_SettingScope to Kotlin constants, with
 * UNKNOWN__ catching unrecognized values.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo3.api.EnumType

enum class Closed(val rawValue: String) {
  YOU("YOU"),

  FRIENDS("FRIENDS"),

  /**
   * Fallback for unknown raw values
   */
  UNKNOWN__("UNKNOWN__");

  companion object {
    public val enumType: EnumType = EnumType("NGPPlayerPrivacy_SettingScope")

    /**
     * Matching is exact and case-sensitive, so any unlisted string, such as "friends", yields
     * UNKNOWN__ instead of throwing.
     */
    public fun fromRawValue(rawValue: String): Closed = values().find { it.rawValue == rawValue } ?: UNKNOWN__
  }
}
