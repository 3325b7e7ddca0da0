/*
 * Maps the GraphQL enum NGPCreateGamingWebSocketAccessTokenReason (the schema name carries an NGP
 * prefix the Kotlin name lacks) to constants holding their wire strings, and decodes server
 * strings through safeValueOf.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo3.api.EnumType

enum class CreateGamingWebSocketAccessTokenReason(
  val rawValue: String,
) {
  PASSPORT_INVALID("PASSPORT_INVALID"),
  UNEXPECTED_INTERNAL_FAILURE("UNEXPECTED_INTERNAL_FAILURE"),
  FAILED_TO_CREATE_GAMING_WEBSOCKET_ACCESS_TOKEN("FAILED_TO_CREATE_GAMING_WEBSOCKET_ACCESS_TOKEN"),
  UNKNOWN__("UNKNOWN__"),
  ;

  companion object {
      val type: EnumType = EnumType("NGPCreateGamingWebSocketAccessTokenReason")

      fun safeValueOf(rawValue: String): CreateGamingWebSocketAccessTokenReason {
          for (`value` in CreateGamingWebSocketAccessTokenReason.values()) {
              if (`value`.rawValue == rawValue) return `value`
          }
          // A string matching no rawValue, for example "OTHER", falls through the loop and yields
          // UNKNOWN__ instead of throwing.
          return CreateGamingWebSocketAccessTokenReason.UNKNOWN__
          }
      }
}
