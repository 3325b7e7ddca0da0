/*
 * Describes a persisted GraphQL query, with no variables, that reads the current player's
 * friendships for the Apollo Kotlin runtime. The runtime names it by id() and parses the reply
 * through the imported DataAdapter into Data. Data's NgpCurrentPlayer holds a list of Friendship
 * entries, each with a Player built from the PlayerFields and PresenceFields fragments.
 * rootField() supplies the compiled selection tree for that shape.
 */
package com.netflix.nfgsdk.internal.graphql.data

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.netflix.nfgsdk.internal.graphql.data.a.simpleArrayMapEquals as NgpFriendshipFriendsQuerySelections
import com.netflix.nfgsdk.internal.graphql.data.fragment.PlayerFields
import com.netflix.nfgsdk.internal.graphql.data.fragment.PresenceFields
import com.netflix.nfgsdk.internal.graphql.data.adapter.CurrentPlayerFriendshipsQueryAdapter as NgpFriendshipFriendsQueryResponseAdapter
import com.netflix.nfgsdk.internal.graphql.data.type.AchievementsRepo as QueryRoot
import unnamed.StringTableAdapterF

/**
 * A plain class with no properties and no equals override, so equality is identity and two
 * separate instances are never equal.
 */
class NgpFriendshipFriendsQuery : Query<NgpFriendshipFriendsQuery.Data> {
    override fun id(): String = "b0fd3c23-aaf7-4318-b2e0-e8ee906fda08"

    /**
     * Throws IllegalStateException when called, as no query text is kept.
     */
    override fun document(): String =
        error("The query document was removed from this operation. Use generateQueryDocument.set(true) if you need it")

    override fun name(): String = "NgpFriendshipFriends"

    // This operation has no variables to write.
    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    }

    override fun adapter(): Adapter<Data> = NgpFriendshipFriendsQueryResponseAdapter.DataAdapter.obj()

    data class Data(
        val ngpCurrentPlayer: NgpCurrentPlayer?
    ): Query.Data

    data class NgpCurrentPlayer(
        val __typename: String,
        val onNGPCurrentPlayer: OnNGPCurrentPlayer
    )

    /**
     * Once ngpCurrentPlayer is present, this part and its friendships list are typed non-null, so
     * readers need only that one null check.
     */
    data class OnNGPCurrentPlayer(
        val id: String,
        val friendships: List<Friendship>
    )

    /**
     * createdAt and readAt are typed Any, so callers must cast them themselves; only readAt may be
     * null.
     */
    data class Friendship(
        val createdAt: Any,
        val readAt: Any?,
        val player: Player
    )

    data class Player(
        val __typename: String,
        val playerFields: PlayerFields,
        val presenceFields: PresenceFields
    )

    companion object;

    // Root field over the query type, carrying this operation's selections.
    override fun rootField(): CompiledField {
        return CompiledField.Builder(
            name = StringTableAdapterF.string(2837),
            type = QueryRoot.type
        )
        .selections(NgpFriendshipFriendsQuerySelections.CompositeMetrics())
        .build()
    }
}
