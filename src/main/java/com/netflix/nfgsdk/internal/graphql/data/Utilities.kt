/*
 * Describes a GraphQL query with no variables that reads the current player's list of friendship
 * recommendations. Through the Apollo Query interface, adapter() supplies the parser for Data.
 * rootField() builds the compiled selection tree from MetricSetSelections, and
 * serializeVariables() writes nothing. The response model nests Data, NgpCurrentPlayer,
 * OnNGPCurrentPlayer, FriendshipRecommendation and Player, and each Player bundles four fragment
 * objects instead of flat fields. The query class itself holds no state and does not override
 * equals or hashCode, so separate instances compare by identity.
 */
package com.netflix.nfgsdk.internal.graphql.data

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.netflix.nfgsdk.internal.graphql.data.adapter.UtilitiesResponseAdapter as NgpFriendshipRecommendedFriendsResponseAdapter
import com.netflix.nfgsdk.internal.graphql.data.fragment.BlockFields
import com.netflix.nfgsdk.internal.graphql.data.fragment.PlayerFields
import com.netflix.nfgsdk.internal.graphql.data.fragment.PresenceFields
import com.netflix.nfgsdk.internal.graphql.data.fragment.SocialEvidenceFields
import com.netflix.nfgsdk.internal.graphql.data.selections.MetricSetSelections as NgpFriendshipRecommendedFriendsSelections
import com.netflix.nfgsdk.internal.graphql.data.type.AchievementsRepo
import com.netflix.nfgsdk.internal.graphql.data.type.MaturityLevel
import unnamed.StringTable7

class Utilities:Query<Utilities.Data>{
    override fun adapter(): Adapter<Data> {
        // CurrentPlayerAdapter, imported here under an alias, is wrapped by obj() so that it reads
        // the response object into Data.
        return NgpFriendshipRecommendedFriendsResponseAdapter.CurrentPlayerAdapter.obj()
    }

    override fun document(): String {
        // This always throws because no query text is kept. The message names the option that
        // would retain it.
        throw IllegalStateException("The query document was removed from this operation. Use generateQueryDocument.set(true) if you need it")
    }

    override fun id(): String {
        return "cc1b253c-0c0a-439d-9c12-0a74e50a992c"
    }

    override fun name(): String {
        return "NgpFriendshipRecommendedFriends"
    }

    override fun rootField(): CompiledField {
        // The root is typed as AchievementsRepo, and its name is read from string table entry 2837
        // through lookupString. Its child selections come from a call to selections() each time
        // rootField() runs.
        return CompiledField.Builder(StringTable7.lookupString(2837),AchievementsRepo.type).selections(NgpFriendshipRecommendedFriendsSelections.selections()).build()
    }

    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
        // This query takes no variables.
    }

    /**
     * ngpCurrentPlayer is nullable, so a response with no current player parses to Data(null),
     * whose hash is 0.
     */
    public data class Data(val ngpCurrentPlayer:NgpCurrentPlayer?):Query.Data {
        override
        fun toString() = "Data(ngpCurrentPlayer=$ngpCurrentPlayer)"
        override
        fun hashCode(): Int = ngpCurrentPlayer.hashCode()

        override
        fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Data) return false

            if (ngpCurrentPlayer != other.ngpCurrentPlayer) return false

            return true
        }

    }

    /**
     * Unlike the field in Data, onNGPCurrentPlayer is non-null here, so a present player always
     * carries its id and recommendation list.
     */
    public data class NgpCurrentPlayer(val __typename:String,val onNGPCurrentPlayer:OnNGPCurrentPlayer) {
        override
        fun toString() = "NgpCurrentPlayer(__typename=$__typename, onNGPCurrentPlayer=$onNGPCurrentPlayer)"
        override
        fun hashCode(): Int {
            var result = __typename.hashCode()
            result = 31 * result + onNGPCurrentPlayer.hashCode()
            return result
        }

        override
        fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is NgpCurrentPlayer) return false

            if (__typename != other.__typename) return false
            if (onNGPCurrentPlayer != other.onNGPCurrentPlayer) return false

            return true
        }

    }

    /**
     * The recommendation list is non-null but may be empty. Equality compares it element by
     * element, in order.
     */
    public data class OnNGPCurrentPlayer(val id:String,val friendshipRecommendations:List<FriendshipRecommendation>) {
        override
        fun toString() = "OnNGPCurrentPlayer(id=$id, friendshipRecommendations=$friendshipRecommendations)"
        override
        fun hashCode(): Int {
            var result = id.hashCode()
            result = 31 * result + friendshipRecommendations.hashCode()
            return result
        }

        override
        fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is OnNGPCurrentPlayer) return false

            if (id != other.id) return false
            if (friendshipRecommendations != other.friendshipRecommendations) return false

            return true
        }

    }

    /**
     * Both fields are non-null, so the hash combines them directly as 31*h(recommendationReason) +
     * h(player).
     */
    public data class FriendshipRecommendation(val recommendationReason:MaturityLevel,val player:Player) {
        override
        fun toString() = "FriendshipRecommendation(recommendationReason=$recommendationReason, player=$player)"
        override
        fun hashCode(): Int {
            var result = recommendationReason.hashCode()
            result = 31 * result + player.hashCode()
            return result
        }

        override
        fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is FriendshipRecommendation) return false

            if (recommendationReason != other.recommendationReason) return false
            if (player != other.player) return false

            return true
        }

    }

    /**
     * A player carries __typename plus four fragment objects. Equality covers all five in
     * constructor order, so two players match only if every fragment matches.
     */
    public data class Player(val __typename:String,val playerFields:PlayerFields,val presenceFields:PresenceFields, val socialEvidenceFields: SocialEvidenceFields, val blockFields: BlockFields) {
        override
        fun toString() = "Player(__typename=$__typename, playerFields=$playerFields, presenceFields=$presenceFields, socialEvidenceFields=$socialEvidenceFields, blockFields=$blockFields)"
        override
        fun hashCode(): Int {
            // With five fields the hash unfolds to 31^4*h(t) + 31^3*h(pf) + 31^2*h(pr) + 31*h(se)
            // + h(bf). This is computed in Int arithmetic, which wraps silently on overflow.
            var result = __typename.hashCode()
            result = 31 * result + playerFields.hashCode()
            result = 31 * result + presenceFields.hashCode()
            result = 31 * result + socialEvidenceFields.hashCode()
            result = 31 * result + blockFields.hashCode()
            return result
        }

        override
        fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Player) return false

            if (__typename != other.__typename) return false
            if (playerFields != other.playerFields) return false
            if (presenceFields != other.presenceFields) return false
            if (socialEvidenceFields != other.socialEvidenceFields) return false
            if (blockFields != other.blockFields) return false

            return true
        }

    }

    companion object
}
