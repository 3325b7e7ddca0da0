package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo3.api.EnumType

/**
 * The client platform a login or account request names, written from its callers (LoginRequest
 * parses the client's platform with safeValueOf, SsoLoginRequest sends ANDROID, UserDataFetcher
 * DEFAULT); values the enum does not list read as UNKNOWN__.
 */
enum class PlatformType(
  val rawValue: String,
) {
  ANDROID("ANDROID"),
  DEFAULT("DEFAULT"),
  UNKNOWN__("UNKNOWN__"),
  ;

  companion object {
    val type: EnumType = EnumType("PlatformType")

    fun safeValueOf(rawValue: String): PlatformType =
        values().firstOrNull { it.rawValue == rawValue } ?: UNKNOWN__
  }
}
