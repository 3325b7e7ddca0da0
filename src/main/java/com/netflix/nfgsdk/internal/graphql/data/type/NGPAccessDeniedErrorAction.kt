/*
 * Maps the GraphQL enum NGPAccessDeniedErrorAction to Kotlin constants whose rawValue equals their
 * name, and decodes server strings through safeValueOf, scanning values() in declaration order.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo3.api.EnumType

enum class NGPAccessDeniedErrorAction(
  val rawValue: String,
) {
  FORCE_LOGOUT("FORCE_LOGOUT"),
  LOGOUT_SUGGESTED("LOGOUT_SUGGESTED"),
  APP_UPDATE_REQUIRED("APP_UPDATE_REQUIRED"),
  NEEDS_SIGNUP("NEEDS_SIGNUP"),
  PROFILE_RESELECTION_REQUIRED("PROFILE_RESELECTION_REQUIRED"),
  GAME_SUNSET("GAME_SUNSET"),
  UNKNOWN__("UNKNOWN__"),
  ;

  companion object {
      val type: EnumType = EnumType("NGPAccessDeniedErrorAction")

      fun safeValueOf(rawValue: String): NGPAccessDeniedErrorAction {
          for (`value` in NGPAccessDeniedErrorAction.values()) {
              if (`value`.rawValue == rawValue) return `value`
          }
          // Unmatched input, such as a lowercase "force_logout", returns UNKNOWN__, because the
          // comparison is exact and case-sensitive.
          return NGPAccessDeniedErrorAction.UNKNOWN__
          }
      }
}
