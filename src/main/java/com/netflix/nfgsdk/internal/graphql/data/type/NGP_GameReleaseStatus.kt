/*
 * Maps raw release-status strings to enum constants and exposes the matching Apollo EnumType
 * descriptor.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo3.api.EnumType

enum class NGP_GameReleaseStatus(
  val rawValue: String,
) {
  PRE_RELEASE("PRE_RELEASE"),
  PRE_RELEASE_TESTING("PRE_RELEASE_TESTING"),
  RELEASED("RELEASED"),
  NEARING_SUNSET("NEARING_SUNSET"),
  SUNSET("SUNSET"),
  UNAVAILABLE("UNAVAILABLE"),
  UNKNOWN__("UNKNOWN__"),
  ;

  companion object {
    val metric: EnumType = EnumType(name = "NGP_GameReleaseStatus")
    /**
     * Scans every constant in order and compares exact, case-sensitive strings, so "released" in
     * lowercase falls back to UNKNOWN__ rather than throwing as valueOf would.
     */
    fun safeValueOf(rawValue: String): NGP_GameReleaseStatus {
      for (nbr in NGP_GameReleaseStatus.values()) {
        if (nbr.rawValue == rawValue) {
          return nbr
        }
      }
      return UNKNOWN__
    }
  }
}
