package com.netflix.nfgsdk.internal.graphql.data.type

/**
 * The kind of artwork an artwork params input asks for; the values are the ones the selections pass.
 */
enum class ArtworkType(
  val rawValue: String,
) {
  GAME_ART_HORIZONTAL("GAME_ART_HORIZONTAL"),
  GAME_ART_VERTICAL("GAME_ART_VERTICAL"),
  NETFLIX_ORIGINAL_CROPPED("NETFLIX_ORIGINAL_CROPPED"),
  UNKNOWN__("UNKNOWN__"),
  ;
}
