package com.netflix.nfgsdk.internal.graphql.data.type

/**
 * An image format an artwork params input accepts; the values are the ones the selections pass.
 */
enum class ArtworkFormat(
  val rawValue: String,
) {
  WEBP("WEBP"),
  JPG("JPG"),
  UNKNOWN__("UNKNOWN__"),
  ;
}
