/*
 * Defines a GraphQL query with no variables for the Apollo runtime, along with the immutable
 * result classes its response is parsed into. The runtime identifies the request by id() and
 * name(), and serializeVariables writes nothing. It then decodes the reply through adapter() into
 * Data, following the selection tree from rootField(). The results nest from Data down to a list
 * of FriendshipSentInvitation, each with a Receiver that embeds the canSendEvent fragment.
 */
package com.netflix.nfgsdk.internal.graphql.data

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.netflix.nfgsdk.internal.graphql.data.fragment.canSendEvent
import com.netflix.nfgsdk.internal.graphql.data.type.AchievementsRepo

class copyArrayInto : Query<copyArrayInto.Data> {
    override fun id(): String = "491d7026-b6bf-4918-9e0c-bc76544691b3"

    override fun name(): String = "NgpFriendshipInvitationsSent"

    /**
     * This always throws, so no query text can be had from this object, and callers must identify
     * the operation by id().
     */
    override fun document(): String =
            throw IllegalStateException("The query document was removed from this operation. Use generateQueryDocument.set(true) if you need it")

    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
        // Do nothing
    }

    override fun adapter(): Adapter<Data> = com.netflix.nfgsdk.internal.graphql.data.c.skipLines.putMetric.obj()

    override fun rootField(): CompiledField = CompiledField.Builder("data", AchievementsRepo.type)
        .selections(com.netflix.nfgsdk.internal.graphql.data.a.copyArrayInto.set())
        .build()

    /**
     * ngpCurrentPlayer is nullable, so a response without a current player still parses, giving
     * Data(null).
     */
    data class Data(
            val ngpCurrentPlayer: NgpCurrentPlayer?
    ) : Query.Data {
        companion object {
            const val FIELD_COUNT = 8
        }
    }

    data class NgpCurrentPlayer(
            val __typename: String,
            val onNGPCurrentPlayer: OnNGPCurrentPlayer
    ) {
        companion object {
            const val FIELD_COUNT = 8
        }
    }

    data class OnNGPCurrentPlayer(
            val id: String,
            val friendshipSentInvitations: List<FriendshipSentInvitation>
    ) {
        companion object {
            const val FIELD_COUNT = 8
        }
    }

    /**
     * createdAt is typed Any, so its runtime type depends on the custom scalar adapters used to
     * decode it; check the type before casting.
     */
    data class FriendshipSentInvitation(
            val createdAt: Any,
            val receiver: Receiver
    ) {
        companion object {
            const val FIELD_COUNT = 8
        }
    }

    data class Receiver(
            val __typename: String,
            val playerFields: canSendEvent
    ) {
        companion object {
            const val FIELD_COUNT = 8
        }
    }

    companion object
}
