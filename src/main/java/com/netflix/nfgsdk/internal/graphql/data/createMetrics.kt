/*
 * Defines a GraphQL query keyed by a leaderboard name, with optional first and after arguments,
 * that reads entries from a leaderboard's previous occurrence. serializeVariables passes the whole
 * instance to simpleArrayMapEquals.diff to write these three values. The reply is parsed by the
 * checkNotNull.CompositeMetrics adapter into Data, following the selection tree from rootField().
 * The results form a chain of nullable levels ending in MoreEntries, which embeds the
 * CpuFrequencyMetricsCollectorInitializer fragment for the entries.
 */
package com.netflix.nfgsdk.internal.graphql.data

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.netflix.nfgsdk.internal.graphql.data.fragment.CpuFrequencyMetricsCollectorInitializer
import com.netflix.nfgsdk.internal.graphql.data.type.AchievementsRepo

/**
 * first and after may be null. They go to the variables adapter unchanged, and that adapter
 * decides how to write them.
 */
data class createMetrics(
        val leaderboardName: String,
        val first: Int?,
        val after: String?
) : Query<createMetrics.Data> {
    override fun id(): String = "5c870bee-fdfc-4e31-8139-9584b0d8ede4"

    override fun name(): String = "LeaderboardMoreEntriesForwardPrevOccurrence"

    override fun document(): String =
            throw IllegalStateException("The query document was removed from this operation. Use generateQueryDocument.set(true) if you need it")

    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
        com.netflix.nfgsdk.internal.graphql.data.c.simpleArrayMapEquals.diff(writer, customScalarAdapters, this)
    }

    override fun adapter(): Adapter<Data> = com.netflix.nfgsdk.internal.graphql.data.c.checkNotNull.CompositeMetrics.obj()

    override fun rootField(): CompiledField = CompiledField.Builder("data", AchievementsRepo.type)
        .selections(com.netflix.nfgsdk.internal.graphql.data.a.getSnapshot.set())
        .build()

    override fun toString(): String =
            "LeaderboardMoreEntriesForwardPrevOccurrenceQuery(leaderboardName=$leaderboardName, first=$first, after=$after)"

    data class Data(
            val ngpLeaderboard_previousOccurrence: NgpLeaderboard_previousOccurrence?
    ) : Query.Data {
        companion object {
            const val FIELD_COUNT = 8
        }
    }

    /**
     * Every level from here down can be missing, because ngpLeaderboard_previousOccurrence,
     * onNGPLeaderboard and moreEntries are all nullable. Readers must therefore null-check each
     * step before reaching leaderboardEntries.
     */
    data class NgpLeaderboard_previousOccurrence(
            val __typename: String,
            val onNGPLeaderboard: OnNGPLeaderboard?
    ) {
        companion object {
            const val FIELD_COUNT = 8
        }
    }

    data class OnNGPLeaderboard(
            val name: String,
            val moreEntries: MoreEntries?
    ) {
        companion object {
            const val FIELD_COUNT = 8
        }
    }

    data class MoreEntries(
            val __typename: String,
            val leaderboardEntries: CpuFrequencyMetricsCollectorInitializer
    ) {
        companion object {
            const val FIELD_COUNT = 8
        }
    }

    companion object
}
