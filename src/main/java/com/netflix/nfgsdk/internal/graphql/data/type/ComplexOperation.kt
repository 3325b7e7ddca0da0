package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo3.api.EnumType

/**
 * Block status of another player (NGPPlayerPrivacy_BlockStatus).
 */
enum class ComplexOperation(
  private val rawValue: String
) {
  NONE("NONE"),
  BLOCKED("BLOCKED"),
  /**
   * An enum value that is not defined by the schema, but was returned by the server.
   */
  UNKNOWN__("UNKNOWN__");

  fun CompositeMetrics(): String = rawValue

  companion object CompositeMetrics {
    val type: EnumType = EnumType("NGPPlayerPrivacy_BlockStatus")

    fun putMetric(): EnumType = type

    /**
     * Exact, case-sensitive match on rawValue. Any other string, including an empty one, yields
     * UNKNOWN__ instead of throwing.
     */
    fun set(`value`: String): ComplexOperation {
      values().find { it.rawValue == `value` }?.let {
        return it
      }
      return UNKNOWN__
    }
  }
}
