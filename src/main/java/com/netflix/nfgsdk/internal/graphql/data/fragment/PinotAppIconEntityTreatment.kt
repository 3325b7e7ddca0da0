/*
 * Carries a GraphQL fragment's result for an app-icon tile: the entity shown, its press action and
 * its icon artwork, each possibly absent.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment

import com.apollographql.apollo3.api.Fragment
import com.netflix.nfgsdk.internal.graphql.data.type.DetailsPageType

data class PinotAppIconEntityTreatment(val unifiedEntity: UnifiedEntity?,
    val onPress: OnPress?,
    val contextualArtwork: ContextualArtwork?) : Fragment.Data {
    data class ContextualArtwork(val icon: Icon?)
    data class Icon(val __typename: String, val basicImage: BasicImage)
    /**
     * Game details are reached through UnifiedEntity.onGame, and title, tags and each Tag's fields
     * may be null.
     */
    data class OnGame(val gameId: Int, val detailsPageType: DetailsPageType,
        val unifiedEntityId: String, val title: String?,
        val tags: List<Tag>?) {
        companion object {
            const val VERSION = 8
        }
    }
    data class OnPress(val __typename: String, val anyAction: AnyAction)
    data class Tag(val id: Int?, val displayName: String?,
        val isDisplayable: Boolean?)
    /**
     * __typename names the entity's concrete GraphQL type, and onGame and subGameInfo may each be
     * null.
     */
    data class UnifiedEntity(val __typename: String, val onGame: OnGame?,
        val subGameInfo: SubGameInfo?) {
        companion object {
            const val VERSION = 8
        }
    }
}
