/*
 * Maps details-page kinds to their raw strings and back, under the schema enum name
 * GameDetailsPageType.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo3.api.EnumType

enum class DetailsPageType(val rawValue: String) {
  GameDetailsPage("GameDetailsPage"),

  ShowDetailsPage("ShowDetailsPage"),

  MovieDetailsPage("MovieDetailsPage"),

  /**
   * Fallback for raw values that match no other constant
   */
  UNKNOWN__("UNKNOWN__");

  companion object {
    val type: EnumType = EnumType(name = "GameDetailsPageType")

    /**
     * The match is exact and case-sensitive: "ShowDetailsPage" gives ShowDetailsPage, while
     * "showdetailspage" or any new value falls to UNKNOWN__.
     */
    fun fromRawValue(rawValue: String) = when (rawValue) {
      "GameDetailsPage" -> GameDetailsPage
      "ShowDetailsPage" -> ShowDetailsPage
      "MovieDetailsPage" -> MovieDetailsPage
      else -> UNKNOWN__
    }
  }
}
