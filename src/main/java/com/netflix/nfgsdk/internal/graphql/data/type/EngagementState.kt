/*
 * Lists player engagement locations as enum entries whose raw strings equal their names, and links
 * them to the GraphQL enum NGPPlayerGateLocation through a companion that returns one shared
 * EnumType and parses raw strings back into entries.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo3.api.EnumType

public enum class EngagementState(
  @get:JvmName("getMetric") public val rawValue: String,
) {
  PRIVACY_POLICY("PRIVACY_POLICY"),
  SDK_HELP_PAGE("SDK_HELP_PAGE"),
  LEARN_MORE_PAGE("LEARN_MORE_PAGE"),
  IN_GAME_MENU("IN_GAME_MENU"),
  SIGN_UP("SIGN_UP"),
  SIGN_IN("SIGN_IN"),
  RESET_PASSWORD("RESET_PASSWORD"),
  APP_OPEN("APP_OPEN"),
  UNKNOWN__("UNKNOWN__"),
  ;

  public companion object putMetric {
      private val builder: EnumType = EnumType("NGPPlayerGateLocation")

      public fun enumType(): EnumType = builder

      public fun getMetric(): EnumType = enumType()

      // Raw values without a matching entry map to UNKNOWN__.
      public fun CompositeMetrics(value: String): EngagementState = values().find { it.rawValue == value } ?: UNKNOWN__

  }
}
