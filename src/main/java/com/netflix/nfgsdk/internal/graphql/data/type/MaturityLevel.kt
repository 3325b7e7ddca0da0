package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo3.api.EnumType

/**
 * The reason for recommending a friend
 */
enum class MaturityLevel(val rawValue: String) {
  /**
   * The recommendation is based on the same account
   */
  SAME_ACCOUNT("SAME_ACCOUNT"),
  /**
   * The recommendation is based on the same game interactions
   */
  GAME_INTERACTION("GAME_INTERACTION"),

  /**
   * Fallback for any raw value not listed above, so parsing never fails on it.
   */
  UNKNOWN__("UNKNOWN__");

  companion object {
    private val type: EnumType = EnumType("NGPFriendship_RecommendationReason")

    /**
     * Exact, case-sensitive match; any other string returns UNKNOWN__ instead of throwing.
     */
    fun safeValueOf(rawValue: String): MaturityLevel = values().find { it.rawValue == rawValue } ?: UNKNOWN__

    fun type(): EnumType = type
  }
}
