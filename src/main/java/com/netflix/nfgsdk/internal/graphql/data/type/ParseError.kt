/*
 * Mirrors a GraphQL enum, mapping server strings to constants, with UNKNOWN__ as the fallback.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo3.api.EnumType

public enum class ParseError(
  public val `value`: String,
) {
  GROWTH("GROWTH"),
  MESSAGING("MESSAGING"),
  OTHER("OTHER"),
  /**
   * Constant for unknown enum values
   */
  UNKNOWN__("UNKNOWN__");

  public companion object {
    public val type: EnumType = EnumType(
    name = "GrowthNodeType", 
  )

    /**
     * Matches the exact, case-sensitive raw string, so "growth" or any unlisted value yields
     * UNKNOWN__ instead of throwing.
     */
    public fun safeValueOf(rawValue: String): ParseError = values().find { it.value == rawValue
        } ?: UNKNOWN__
  }
}
