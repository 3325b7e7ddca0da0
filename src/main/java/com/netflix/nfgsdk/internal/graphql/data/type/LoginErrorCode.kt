package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo3.api.EnumType

/**
 * Login error codes, written from their caller (LoginRequest maps each to a status); values the
 * enum does not list read as UNKNOWN__.
 */
enum class LoginErrorCode(
  val rawValue: String,
) {
  INVALID_CREDENTIALS("INVALID_CREDENTIALS"),
  INCORRECT_PASSWORD("INCORRECT_PASSWORD"),
  UNRECOGNIZED_EMAIL("UNRECOGNIZED_EMAIL"),
  ACCOUNT_ON_HOLD("ACCOUNT_ON_HOLD"),
  NEVER_MEMBER("NEVER_MEMBER"),
  FORMER_MEMBER("FORMER_MEMBER"),
  TOO_MANY_ATTEMPTS("TOO_MANY_ATTEMPTS"),
  UNKNOWN_ERROR("UNKNOWN_ERROR"),
  SERVICE_UNAVAILABLE("SERVICE_UNAVAILABLE"),
  UNKNOWN__("UNKNOWN__"),
  ;

  companion object {
    val type: EnumType = EnumType("LoginErrorCode")

    fun safeValueOf(rawValue: String): LoginErrorCode =
        values().firstOrNull { it.rawValue == rawValue } ?: UNKNOWN__
  }
}
