package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo3.api.EnumType

/**
 * Enum type ArtworkContentBranding.
 */
enum class CpuFrequencyMetricsCollector(
  private val rawValue: String
) {
  N_GAMES("N_GAMES"),
  /**
   * An enum value that is not defined by the schema, but was returned by the server.
   */
  UNKNOWN__("UNKNOWN__");

  fun putMetric(): String = rawValue

  companion object CompositeMetrics {
    @JvmField
    val putMetric: EnumType = EnumType("ArtworkContentBranding")

    /**
     * Strings that match no rawValue give UNKNOWN__ rather than throwing.
     */
    fun diff(`value`: String): CpuFrequencyMetricsCollector {
      values().find { it.rawValue == `value` }?.let {
        return it
      }
      return UNKNOWN__
    }
  }
}
