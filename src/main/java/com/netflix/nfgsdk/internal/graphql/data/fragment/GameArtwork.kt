/*
 * Holds optional artwork whose key and url may each be null.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment

import com.apollographql.apollo3.api.Fragment

data class GameArtwork(
  val artwork: Artwork?,
) : Fragment.Data {
  data class Artwork(
    val key: String?,
    val url: String?,
  )
}
