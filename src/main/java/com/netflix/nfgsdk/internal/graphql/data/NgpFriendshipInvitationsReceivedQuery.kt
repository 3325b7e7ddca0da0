/*
 * Describes a GraphQL query for the Apollo runtime that reads the friendship invitations received
 * by the current player. The query has no variables. rootField builds the field tree from the
 * imported selection root, and adapter() returns the response adapter that turns the reply into
 * Data. Data nests the current player, that player's invitations and each invitation's sender. The
 * sender combines four shared fragments: player, presence, social evidence and block data.
 */
package com.netflix.nfgsdk.internal.graphql.data

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.netflix.nfgsdk.internal.graphql.data.adapter.CpuFrequencyMetrics_ResponseAdapter as NgpFriendshipInvitationsReceivedQueryResponseAdapter
import com.netflix.nfgsdk.internal.graphql.data.fragment.BlockFields
import com.netflix.nfgsdk.internal.graphql.data.fragment.PlayerFields
import com.netflix.nfgsdk.internal.graphql.data.fragment.PresenceFields
import com.netflix.nfgsdk.internal.graphql.data.fragment.SocialEvidenceFields
import com.netflix.nfgsdk.internal.graphql.data.a.CpuFrequencyMetrics as NgpFriendshipInvitationsReceivedQuerySelections
import com.netflix.nfgsdk.internal.graphql.data.type.AchievementsRepo as QueryType
import unnamed.StringTable1

/**
 * This is a plain class with no constructor values, so equality is by identity and two separate
 * instances are never equal.
 */
class NgpFriendshipInvitationsReceivedQuery: Query<NgpFriendshipInvitationsReceivedQuery.Data> {
    override fun id(): String = "d94192ee-594b-49f1-a35f-97cc748d592e"

    override fun name(): String = "NgpFriendshipInvitationsReceived"

    override fun rootField(): CompiledField =
        CompiledField.Builder(
            name = StringTable1.getString(2837), type = QueryType.type)
            .selections(
                NgpFriendshipInvitationsReceivedQuerySelections.root
            ).build()

    /**
     * The body is left empty because the query declares no variables, so nothing is written to
     * writer.
     */
    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    }

    override fun adapter(): Adapter<Data> = NgpFriendshipInvitationsReceivedQueryResponseAdapter.Data.obj()

    /**
     * Like the leaderboard query, this always throws IllegalStateException instead of returning
     * query text.
     */
    override fun document(): String = throw IllegalStateException("The query document was removed from this operation. Use generateQueryDocument.set(true) if you need it")

    companion object

    /**
     * The query root object
     */
    data class Data(
        val ngpCurrentPlayer: NgpCurrentPlayer?,
    ) : Query.Data

    /**
     * onNGPCurrentPlayer is not nullable, so whenever ngpCurrentPlayer is present the parsed
     * response holds its id and invitations.
     */
    data class NgpCurrentPlayer(
        val __typename: String,
        val onNGPCurrentPlayer: OnNGPCurrentPlayer,
    )

    /**
     * The invitation list is non-null, so a player with no invitations gets an empty list. Each
     * invitation's createdAt and readAt are typed Any, so their runtime type depends on the custom
     * scalar adapters in use, and readAt may be null.
     */
    data class OnNGPCurrentPlayer(
        val id: String,
        /**
         * The friendship received invitations
         */
        val friendshipReceivedInvitations: List<FriendshipReceivedInvitation>,
    )

    /**
     * Received invitation
     */
    data class FriendshipReceivedInvitation(
        /**
         * When the invitation has been created
         */
        val createdAt: Any,
        /**
         * When the invitation has been read
         */
        val readAt: Any?,
        /**
         * The sender of the invitation
         */
        val sender: Sender,
    )

    /**
     * All four fragment fields are non-null, so each sender carries player, presence, social
     * evidence and block data together.
     */
    data class Sender(
        val __typename: String,
        val playerFields: PlayerFields,
        /**
         * Presence data about the player
         */
        val presenceFields: PresenceFields,
        val socialEvidenceFields: SocialEvidenceFields,
        /**
         * Information about the block state
         */
        val blockFields: BlockFields,
    )
}
