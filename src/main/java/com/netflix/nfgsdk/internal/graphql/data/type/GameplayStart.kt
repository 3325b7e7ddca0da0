/*
 * Converts between the wire strings of a GraphQL enum and Kotlin constants; each constant keeps
 * its exact wire string, and any unmatched string falls back to UNKNOWN__.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo3.api.EnumType

enum class GameplayStart(
  val wireName: String
) {
  PASSPORT_NOT_AVAILABLE("PASSPORT_NOT_AVAILABLE"),
  PASSPORT_INVALID("PASSPORT_INVALID"),
  PROFILE_ACCESS_PIN_NOT_SUPPLIED("PROFILE_ACCESS_PIN_NOT_SUPPLIED"),
  /**
   * This constant and the next differ only in spelling, and each is returned only for its own
   * exact wire string.
   */
  PROFILE_ACCCESS_PIN_INCORRECT("PROFILE_ACCCESS_PIN_INCORRECT"),
  PROFILE_ACCESS_PIN_INCORRECT("PROFILE_ACCESS_PIN_INCORRECT"),
  UNEXPECTED_INTERNAL_FAILURE("UNEXPECTED_INTERNAL_FAILURE"),
  FAILED_TO_SET_PASSPORT_IN_RESPONSE_HEADER("FAILED_TO_SET_PASSPORT_IN_RESPONSE_HEADER"),
  CUSTOMER_LOOKUP_FAILURE("CUSTOMER_LOOKUP_FAILURE"),
  CUSTOMER_NOT_FOUND("CUSTOMER_NOT_FOUND"),
  GAMER_ID_CREATION_FAILURE("GAMER_ID_CREATION_FAILURE"),
  AUTHORIZATION_FAILURE("AUTHORIZATION_FAILURE"),
  GAMER_PROFILE_GUID_MISSING_IN_SUBSCRIBER_RECORD("GAMER_PROFILE_GUID_MISSING_IN_SUBSCRIBER_RECORD"),
  FAILED_TO_CREATE_GAMER_ACCESS_TOKEN("FAILED_TO_CREATE_GAMER_ACCESS_TOKEN"),
  PROFILE_NOT_MATURE_ENOUGH("PROFILE_NOT_MATURE_ENOUGH"),
  PROFILE_DELETED("PROFILE_DELETED"),
  /**
   * Used if we don't recognize all possible values.
   */
  UNKNOWN__("UNKNOWN__");

  companion object {
    /**
     * Names the schema type as written in GraphQL, which differs from this Kotlin class name.
     */
    val type: EnumType = EnumType("NGPProfileSwitchFailureReason")

    /**
     * Does a linear, case-sensitive scan in declaration order, so "profile_deleted" yields
     * UNKNOWN__ rather than PROFILE_DELETED.
     */
    fun fromWireName(
      wireName: String
    ): GameplayStart = values().firstOrNull { it.wireName == wireName } ?: UNKNOWN__
  }
}
