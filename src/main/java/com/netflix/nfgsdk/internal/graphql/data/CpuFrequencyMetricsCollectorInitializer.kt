/*
 * Defines the NgpPlayerByHandle GraphQL query for Apollo. It carries one handle variable and the
 * data classes that the reply is read into. Apollo calls serializeVariables to write the handle
 * through the variables adapter and sends the operation by its fixed id rather than by document
 * text. The reply is decoded by the response adapter into a CompositeMetrics. That result holds an
 * optional player, split into three nullable branches: a found player, a not-found error and a
 * lookup error.
 */
package com.netflix.nfgsdk.internal.graphql.data

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.netflix.nfgsdk.internal.graphql.data.adapter.NgpPlayerByHandleQueryResponseAdapter
import com.netflix.nfgsdk.internal.graphql.data.adapter.NgpPlayerByHandleQueryVariablesAdapter
import com.netflix.nfgsdk.internal.graphql.data.fragment.BlockFields
import com.netflix.nfgsdk.internal.graphql.data.fragment.PlayerFields
import com.netflix.nfgsdk.internal.graphql.data.fragment.PresenceFields
import com.netflix.nfgsdk.internal.graphql.data.fragment.SocialEvidenceFields
import com.netflix.nfgsdk.internal.graphql.data.fragment.StatefulSystemMetricsCollector
import com.netflix.nfgsdk.internal.graphql.data.a.accept as NgpPlayerByHandleQuerySelections
import com.netflix.nfgsdk.internal.graphql.data.type.AchievementsRepo
import com.netflix.nfgsdk.internal.graphql.data.type.WiredConnection
import java.io.IOException
import unnamed.StringTable

// GraphQL query that looks up a player by handle.
data class CpuFrequencyMetricsCollectorInitializer(val handle: WiredConnection) :
    Query<CpuFrequencyMetricsCollectorInitializer.CompositeMetrics> {
    /**
     * Fixed operation id. Because document() always throws, this id is the only thing the
     * operation carries to name its query.
     */
    override fun id(): String = "4ea6d487-d06d-4ddf-872b-620f738595e7"

    override fun document(): String {
        // Calling document() always throws, so any path that needs the query text fails here.
        throw IllegalStateException("The query document was removed from this operation. Use generateQueryDocument.set(true) if you need it")
    }

    override fun name(): String {
        return "NgpPlayerByHandle"
    }

    @Throws(IOException::class)
    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
        // Passes this query to the generated variables adapter, which writes the handle variable
        // into the JSON request.
        NgpPlayerByHandleQueryVariablesAdapter.serializeVariables(writer, customScalarAdapters, this)
    }

    /**
     * obj() wraps the generated Data adapter as an object adapter, so Apollo reads the whole reply
     * object into one CompositeMetrics.
     */
    override fun adapter(): Adapter<CompositeMetrics> = NgpPlayerByHandleQueryResponseAdapter.Data.obj()
    /**
     * Gives Apollo the query's top-level field, built from a string table name, the
     * AchievementsRepo type and the nested selections.
     */
    override fun rootField(): CompiledField =
        CompiledField.Builder(StringTable.lookup(2837), AchievementsRepo.type)
            .selections(NgpPlayerByHandleQuerySelections.diff())
            .build()

    override fun toString(): String = "NgpPlayerByHandleQuery(handle=$handle)"

    companion object

    data class CompositeMetrics(
        val ngpPlayer: NgpPlayer?
    ) : Query.Data {
        override fun toString(): String = "Data(ngpPlayer=$ngpPlayer)"

        companion object {
            const val VERSION: Int = 8
        }
    }

    /**
     * __typename holds the concrete GraphQL type of the player result, and each On-prefixed field
     * matches one of its possible types.
     */
    data class NgpPlayer(
        val __typename: String,
        val onNGPPlayer: OnNGPPlayer?,
        val onNGPPlayerNotFoundError: OnNGPPlayerNotFoundError?,
        val onNGPPlayerLookupError: OnNGPPlayerLookupError?,
    ) {
        companion object {
            const val VERSION: Int = 8
        }
    }

    /**
     * A found player's data is held as five fragment objects rather than flat fields.
     */
    data class OnNGPPlayer(
        val __typename: String,
        val playerFields: PlayerFields,
        val presenceFields: PresenceFields,
        val friendshipFields: StatefulSystemMetricsCollector,
        val socialEvidenceFields: SocialEvidenceFields,
        val blockFields: BlockFields
    ) {
        companion object {
            const val VERSION: Int = 8
        }
    }

    /**
     * The two error shapes are identical but use separate description classes, so they remain
     * distinct Kotlin types.
     */
    data class OnNGPPlayerNotFoundError(
        val __typename: String,
        val playerId: String,
        val localizedDescription: LocalizedDescription?
    )

    data class OnNGPPlayerLookupError(
        val __typename: String,
        val playerId: String,
        val localizedDescription: LocalizedDescription1?
    )

    data class LocalizedDescription(
        val value: String?
    )

    data class LocalizedDescription1(
        val value: String?
    )
}
