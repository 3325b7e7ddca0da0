/*
 * Converts GraphQL enum strings to constants and back, with UNKNOWN__ taking any unmatched string.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo3.api.EnumType

enum class SocialNotificationPresented(private val rawValue: String) {
  INELIGIBLE("INELIGIBLE"),

  APP_UPDATE_REQUIRED("APP_UPDATE_REQUIRED"),

  TOKEN_INVALID("TOKEN_INVALID"),

  /**
   * Fallback for raw values that match no other constant
   */
  UNKNOWN__("UNKNOWN__"),
  ;

  companion object {
    private val definition =
      EnumType(
        "NGPSSOLoginFailureCause",
      )

    internal fun type(): EnumType = definition

    /**
     * Scans every constant with an exact, case-sensitive match: "TOKEN_INVALID" gives
     * TOKEN_INVALID, "token_invalid" gives UNKNOWN__.
     */
    fun fromValue(rawValue: String) = values().find { it.rawValue() == rawValue } ?: UNKNOWN__
  }

  fun rawValue() = rawValue
}
