/*
 * Models a game's recommended trailer as nested optional levels (trailer, video, artwork and
 * runtime), so any level may be null, while gameId and videoId are non-null.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment

import com.apollographql.apollo3.api.Fragment

data class GameTrailer(
  val gameId: Int,
  val recommendedTrailer: RecommendedTrailer?,
) : Fragment.Data {
  data class RecommendedTrailer(
    val video: Video?,
  )

  data class Video(
    val __typename: String,
    val videoId: Int,
    val artwork: Artwork?,
    val onViewable: OnViewable?,
  )

  data class Artwork(
    val url: String?,
    val key: String?,
  )

  data class OnViewable(
    val runtimeSec: Int?,
  )
}
