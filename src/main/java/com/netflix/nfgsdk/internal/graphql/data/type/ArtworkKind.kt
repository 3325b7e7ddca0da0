/*
 * Maps artwork kind strings from the schema enum ArtworkIdentifier to Kotlin constants, each
 * constant carrying its exact raw string.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo3.api.EnumType

enum class ArtworkKind(val rawValue: String) {
  STEERING_LOADING_BACKGROUND("STEERING_LOADING_BACKGROUND"),
  PERKS("PERKS"),
  SPECIAL_BILLBOARD_SPEEDY_INTRO("SPECIAL_BILLBOARD_SPEEDY_INTRO"),
  SPECIAL_BILLBOARD_EXTRA_SPECIAL("SPECIAL_BILLBOARD_EXTRA_SPECIAL"),
  SPECIAL_BILLBOARD_NO_INTRO("SPECIAL_BILLBOARD_NO_INTRO"),
  UNKNOWN__("UNKNOWN__"),
  ;

  companion object {
    val type: EnumType = EnumType(
        name = "ArtworkIdentifier"
    )

    /**
     * Searches all constants in a case-sensitive scan, and any unmatched string falls back to
     * UNKNOWN__; for example, "PERKS" gives PERKS while "perks" gives UNKNOWN__.
     */
    fun fromRawValue(rawValue: String): ArtworkKind = ArtworkKind.values().find { it.rawValue ==
        rawValue } ?: UNKNOWN__
  }
}
