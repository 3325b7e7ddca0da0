/*
 * Carries a GraphQL fragment's result for a box-shot tile: a movie or show entity and its optional
 * vertical artwork.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment

import com.apollographql.apollo3.api.Fragment

data class PinotBoxShotEntityTreatment(val unifiedEntity: UnifiedEntity?,
    val contextualArtwork: ContextualArtwork?) : Fragment.Data {
    data class ContextualArtwork(val verticalArtwork: VerticalArtwork?)
    data class UnifiedEntity(val __typename: String,
        val movieOrShowEntity: MovieOrShowEntity)
    /**
     * __typename names the artwork's concrete GraphQL type.
     */
    data class VerticalArtwork(val __typename: String,
        val basicImage: BasicImage)
}
