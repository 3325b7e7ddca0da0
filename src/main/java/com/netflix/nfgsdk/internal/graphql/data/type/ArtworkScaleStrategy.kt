package com.netflix.nfgsdk.internal.graphql.data.type

/**
 * How an artwork is scaled to a dimension; no file names a value.
 */
enum class ArtworkScaleStrategy(
  val rawValue: String,
) {
  UNKNOWN__("UNKNOWN__"),
  ;
}
