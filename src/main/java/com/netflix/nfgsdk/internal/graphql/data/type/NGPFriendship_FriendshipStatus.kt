/*
 * Maps friendship-status strings from the server onto enum constants, with UNKNOWN__ taking any
 * value this build does not list.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo3.api.EnumType

enum class NGPFriendship_FriendshipStatus(
  val rawValue: String,
) {
  NONE("NONE"),
  FRIENDS("FRIENDS"),
  SENT_FRIEND_INVITE("SENT_FRIEND_INVITE"),
  RECEIVED_FRIEND_INVITE("RECEIVED_FRIEND_INVITE"),
  /**
   *  Returned for raw values that match no other constant
   */
  UNKNOWN__("UNKNOWN__"),
  ;

  companion object {
    val type: EnumType = EnumType("NGPFriendship_FriendshipStatus")

    /**
     * Scans all constants for an exact, case-sensitive match, so "friends" or "BLOCKED" yields
     * UNKNOWN__ instead of throwing.
     */
    fun fromRawValue(rawValue: String): NGPFriendship_FriendshipStatus = values().find { it.rawValue == rawValue } ?: UNKNOWN__
  }
}
