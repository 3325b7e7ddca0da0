/*
 * Describes a GraphQL query that fetches social data for a list of user ids and returns one
 * nullable entry per player. Apollo calls serializeVariables to write userIds into the request,
 * adapter to parse the JSON response into Data, and rootField to get the root type and selection
 * set. The companion constants supply the operation id and name. Each entry carries a __typename,
 * and its three nullable On... fields let a caller tell a found player from a not-found or lookup
 * error.
 */
package com.netflix.nfgsdk.internal.graphql.data

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledType
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.netflix.nfgsdk.internal.graphql.data.auth.NgpPlayersSocialQuerySelections
import com.netflix.nfgsdk.internal.graphql.data.logging.NgpPlayersSocialQueryVariablesAdapter
import com.netflix.nfgsdk.internal.graphql.data.logging.NgpPlayersSocialQueryResponseAdapter
import com.netflix.nfgsdk.internal.graphql.data.fragment.PlayerFields
import com.netflix.nfgsdk.internal.graphql.data.fragment.SocialEvidenceFields
import com.netflix.nfgsdk.internal.graphql.data.fragment.PresenceFields
import com.netflix.nfgsdk.internal.graphql.data.fragment.FriendshipFields
import com.netflix.nfgsdk.internal.graphql.data.fragment.BlockFields
import com.netflix.nfgsdk.internal.graphql.data.type.AchievementsRepo as RootQuery
import unnamed.StringTableAdapterF

class NgpPlayersSocialQuery(val userIds: List<String>) : Query<NgpPlayersSocialQuery.Data> {
    /**
     * Both the list and its elements are nullable, so callers must handle a missing list as well
     * as null gaps for individual ids.
     */
    data class Data(val ngpPlayers: List<NgpPlayer?>?) : Query.Data

    data class NgpPlayer(
        val __typename: String,
        val onNGPPlayer: OnNGPPlayer?,
        val onNGPPlayerNotFoundError: OnNGPPlayerNotFoundError?,
        val onNGPPlayerLookupError: OnNGPPlayerLookupError?,
    )

    /**
     * Groups five fragment views of the same found player; every fragment is non-null, so this
     * object cannot be built unless all five were parsed.
     */
    data class OnNGPPlayer(
        val __typename: String,
        val playerFields: PlayerFields,
        val presenceFields: PresenceFields,
        val friendshipFields: FriendshipFields,
        val socialEvidenceFields: SocialEvidenceFields,
        val blockFields: BlockFields,
    )

    data class OnNGPPlayerNotFoundError(
        val __typename: String,
        val playerId: String,
        val localizedDescription: LocalizedDescription?,
    )

    /**
     * Has the same shape as the not-found case but uses its own description type, so
     * LocalizedDescription and LocalizedDescription1 values are not interchangeable, even though
     * each holds one nullable string.
     */
    data class OnNGPPlayerLookupError(
        val __typename: String,
        val playerId: String,
        val localizedDescription: LocalizedDescription1?,
    )

    data class LocalizedDescription(
        val value: String?,
    )

    data class LocalizedDescription1(
        val value: String?,
    )

    override fun id(): String = OPERATION_ID

    /**
     * Kotlin's error throws IllegalStateException, so any caller that asks for the query text
     * fails here, and only id() and name() identify the operation.
     */
    override fun document(): String =
        error("The query document was removed from this operation. Use generateQueryDocument.set(true) if you need it")

    override fun name(): String = OPERATION_NAME

    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
        // The variables adapter receives this instance and reads userIds from it.
        NgpPlayersSocialQueryVariablesAdapter.serializeVariables(writer, customScalarAdapters, this)
    }

    /**
     * obj() wraps DataAdapter so that it reads Data from a JSON object.
     */
    override fun adapter(): Adapter<Data> = NgpPlayersSocialQueryResponseAdapter.DataAdapter.obj()

    // The root field name is read from the string table.
    override fun rootField(): CompiledField = CompiledField.Builder(
        name = StringTableAdapterF.getString(2837),
        type = RootQuery.type as CompiledType
    )
        .selections(NgpPlayersSocialQuerySelections.root())
        .build()

    /**
     * Equality uses only userIds, and List equality depends on order: listOf("a","b") equals
     * listOf("a","b") but not listOf("b","a"), so the same ids in another order make a different
     * query.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is NgpPlayersSocialQuery) return false
        return userIds == other.userIds
    }

    override fun hashCode(): Int = userIds.hashCode()

    override fun toString(): String = "NgpPlayersSocialQuery(userIds=$userIds)"

    companion object {
        const val OPERATION_ID: String = "a04eb32f-9633-4c7d-8d34-00d9aaf95c55"

        const val OPERATION_NAME: String = "NgpPlayersSocial"
    }
}
