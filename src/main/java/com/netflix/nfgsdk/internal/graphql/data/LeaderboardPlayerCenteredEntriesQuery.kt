/*
 * Describes a persisted GraphQL query that fetches leaderboard entries centred on the player, for
 * the Apollo Kotlin runtime. The runtime names it by id() and writes leaderboardName and
 * maxEntries through the imported variables adapter. It parses the reply with the response adapter
 * into Data, which nests NgpLeaderboard, OnNGPLeaderboard and PlayerCentricEntries down to the
 * shared LeaderboardEntries fragment. rootField() gives the compiled selection tree for that same
 * shape.
 */
package com.netflix.nfgsdk.internal.graphql.data

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.netflix.nfgsdk.internal.graphql.data.selections.NestedOperationSelections as LeaderboardPlayerCenteredEntriesQuerySelections
import com.netflix.nfgsdk.internal.graphql.data.fragment.LeaderboardEntries
import com.netflix.nfgsdk.internal.graphql.data.adapter.NgpLeaderboardResponseAdapter as LeaderboardPlayerCenteredEntriesQueryResponseAdapter
import com.netflix.nfgsdk.internal.graphql.data.c.CpuFrequencyMetricsCollector as LeaderboardPlayerCenteredEntriesQueryVariablesAdapter
import com.netflix.nfgsdk.internal.graphql.data.type.AchievementsRepo as QueryRoot
import java.io.IOException
import unnamed.StringTable5

/**
 * Being a data class, two queries with the same leaderboardName and maxEntries are equal and hash
 * alike.
 */
data class LeaderboardPlayerCenteredEntriesQuery(
    val leaderboardName: String,
    val maxEntries: Int
) : Query<LeaderboardPlayerCenteredEntriesQuery.Data> {
    override fun id(): String = "f8376330-bc39-4580-a6a0-e139176d166b"

    /**
     * Calling this throws IllegalStateException, since no query text is kept; only id() names the
     * operation.
     */
    override fun document(): String =
        error("The query document was removed from this operation. Use generateQueryDocument.set(true) if you need it")

    override fun name(): String = "LeaderboardPlayerCenteredEntries"

    @Throws(IOException::class)
    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
        LeaderboardPlayerCenteredEntriesQueryVariablesAdapter.putMetric(writer, customScalarAdapters, this)
    }

    /**
     * obj() wraps the imported DiffAdapter so the response is read as one JSON object into Data.
     */
    override fun adapter(): Adapter<Data> = LeaderboardPlayerCenteredEntriesQueryResponseAdapter.DiffAdapter.obj()

    data class Data(
        val ngpLeaderboard: NgpLeaderboard?
    ): Query.Data

    data class NgpLeaderboard(
        val __typename: String,
        val onNGPLeaderboard: OnNGPLeaderboard?
    )

    /**
     * playerCentricEntries and its leaderboardEntries are both nullable, so a reader must check
     * each level before using the entries.
     */
    data class OnNGPLeaderboard(
        val name: String,
        val playerCentricEntries: PlayerCentricEntries?
    )

    data class PlayerCentricEntries(
        val __typename: String,
        val leaderboardEntries: LeaderboardEntries?
    )

    companion object {}

    // Root field over the query type, carrying this operation's selections.
    override fun rootField(): CompiledField {
        return CompiledField.Builder(
            name = StringTable5.string(2837),
            type = QueryRoot.type
        )
        .selections(LeaderboardPlayerCenteredEntriesQuerySelections.root)
        .build()
    }
}
