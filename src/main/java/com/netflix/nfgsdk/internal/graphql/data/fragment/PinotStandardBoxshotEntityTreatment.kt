/*
 * Holds a fragment's result: an optional unified entity with a typename and a movie-or-show
 * entity, and optional contextual artwork whose vertical image has a typename and a basic image.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment

import com.apollographql.apollo3.api.Fragment

data class PinotStandardBoxshotEntityTreatment(
  val unifiedEntity: UnifiedEntity?,
  val contextualArtwork: ContextualArtwork?,
) : Fragment.Data {
  data class UnifiedEntity(
    val __typename: String,
    val movieOrShowEntity: MovieOrShowEntity,
  )

  data class ContextualArtwork(
    val verticalArtwork: VerticalArtwork?,
  )

  data class VerticalArtwork(
    val __typename: String,
    val basicImage: BasicImage,
  )
}
