package com.netflix.nfgsdk.internal.graphql.data.type

/**
 * How an artwork dimension is matched; no file names a value.
 */
enum class ArtworkMatchStrategy(
  val rawValue: String,
) {
  UNKNOWN__("UNKNOWN__"),
  ;
}
