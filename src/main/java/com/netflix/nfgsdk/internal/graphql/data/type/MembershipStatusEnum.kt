package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo3.api.EnumType

/**
 * The account's membership status (GraphQL enum MembershipStatus), written from its callers
 * (UserType, DefaultUser, UserProfileImpl, the profile selections). The file MembershipStatus.kt
 * holds another class under this name and stays out of the build (see README).
 */
enum class MembershipStatus(
  val rawValue: String,
) {
  CURRENT_MEMBER("CURRENT_MEMBER"),
  FORMER_MEMBER("FORMER_MEMBER"),
  NEVER_MEMBER("NEVER_MEMBER"),
  NON_REGISTERED_MEMBER("NON_REGISTERED_MEMBER"),
  UNKNOWN("UNKNOWN"),
  UNKNOWN__("UNKNOWN__"),
  ;

  companion object {
    val type: EnumType = EnumType("MembershipStatus")

    fun safeValueOf(rawValue: String): MembershipStatus =
        values().firstOrNull { it.rawValue == rawValue } ?: UNKNOWN__
  }
}
