/*
 * Describes a GraphQL query for the Apollo runtime that fetches further entries of one named
 * leaderboard, using the three constructor values as its variables. rootField builds the field
 * tree from the imported selection set, and serializeVariables hands the whole query object to the
 * variables adapter. adapter() supplies the response adapter that parses the reply into Data,
 * whose nested classes mirror the response shape down to the LeaderboardEntries fragment.
 */
package com.netflix.nfgsdk.internal.graphql.data

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.netflix.nfgsdk.internal.graphql.data.c.Utilities as LeaderboardMoreEntriesBackwardQueryResponseAdapter
import com.netflix.nfgsdk.internal.graphql.data.c.CpuFrequencyMetrics as LeaderboardMoreEntriesBackwardQueryVariablesAdapter
import com.netflix.nfgsdk.internal.graphql.data.fragment.LeaderboardEntries as LeaderboardEntriesFields
import com.netflix.nfgsdk.internal.graphql.data.a.CompositeMetricsCollector as LeaderboardMoreEntriesBackwardQuerySelections
import com.netflix.nfgsdk.internal.graphql.data.type.AchievementsRepo as QueryType
import java.io.IOException
import unnamed.StringTableAdapterC

/**
 * Because this is a data class, two queries built from the same values, such as ("weekly", 20,
 * null), are equal and share a hashCode; last and before may be null.
 */
data class LeaderboardMoreEntriesBackwardQuery(
    val leaderboardName: String,
    val last: Int?,
    val before: String?
): Query<LeaderboardMoreEntriesBackwardQuery.Data> {
    override fun id(): String = "f84fdad1-b96d-45a2-aebe-fb68aae21535"

    override fun name(): String = "LeaderboardMoreEntriesBackward"

    override fun rootField(): CompiledField =
        CompiledField.Builder(
            name = StringTableAdapterC.getString(2837), type = QueryType.type)
            .selections(
                LeaderboardMoreEntriesBackwardQuerySelections.set()
            ).build()

    @Throws(IOException::class)
    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
        LeaderboardMoreEntriesBackwardQueryVariablesAdapter.getMetric(writer, customScalarAdapters, this)
    }

    override fun adapter(): Adapter<Data> = LeaderboardMoreEntriesBackwardQueryResponseAdapter.CompositeMetrics.obj()

    /**
     * Every call throws IllegalStateException, so no query text is available from this object and
     * the operation is known only by id() and name().
     */
    override fun document(): String = throw IllegalStateException("The query document was removed from this operation. Use generateQueryDocument.set(true) if you need it")

    companion object

    /**
     * The query root object
     */
    data class Data(
        val ngpLeaderboard: NgpLeaderboard?,
    ) : Query.Data

    /**
     * onNGPLeaderboard is nullable: it stays null when __typename names a type that the inline
     * fragment does not cover.
     */
    data class NgpLeaderboard(
        val __typename: String,
        val onNGPLeaderboard: OnNGPLeaderboard?,
    )

    data class OnNGPLeaderboard(
        val name: String,
        val moreEntries: MoreEntries?,
    )

    /**
     * leaderboardEntries is non-null, so every MoreEntries value carries the full
     * LeaderboardEntries fragment.
     */
    data class MoreEntries(
        val __typename: String,
        val leaderboardEntries: LeaderboardEntriesFields,
    )
}
