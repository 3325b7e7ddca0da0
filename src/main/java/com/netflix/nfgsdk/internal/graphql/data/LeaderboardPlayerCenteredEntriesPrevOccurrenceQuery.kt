package com.netflix.nfgsdk.internal.graphql.data

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.netflix.nfgsdk.internal.graphql.data.adapter.LeaderboardPlayerCenteredEntriesPrevOccurrenceQuery_ResponseAdapter
import com.netflix.nfgsdk.internal.graphql.data.adapter.LeaderboardPlayerCenteredEntriesPrevOccurrenceQuery_VariablesAdapter
import com.netflix.nfgsdk.internal.graphql.data.fragment.LeaderboardEntries
import com.netflix.nfgsdk.internal.graphql.data.selections.InnerObjectSelections
import com.netflix.nfgsdk.internal.graphql.data.type.AchievementsRepo as QueryRoot
import unnamed.StringTable5

/**
 * Entries around the current player in the previous occurrence of a leaderboard. Not in the tree:
 * written from its caller (LeaderboardClient's around-player fetch), its response adapter
 * (adapter/LeaderboardPreviousOccurrenceQuery_ResponseAdapter.2.kt, whose nested names it takes) and
 * its selections (InnerObjectSelections: ngpLeaderboard_previousOccurrence, playerCentricEntries with
 * maxEntries), in the shape of LeaderboardPlayerCenteredEntriesQuery. Its persisted-query id is not in
 * the tree: the id is its name.
 */
data class LeaderboardPlayerCenteredEntriesPrevOccurrenceQuery(
    val leaderboardName: String,
    val maxEntries: Int
) : Query<LeaderboardPlayerCenteredEntriesPrevOccurrenceQuery.Data> {
    override fun id(): String = OPERATION_NAME

    override fun document(): String =
        error("The query document was removed from this operation. Use generateQueryDocument.set(true) if you need it")

    override fun name(): String = OPERATION_NAME

    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
        LeaderboardPlayerCenteredEntriesPrevOccurrenceQuery_VariablesAdapter.serializeVariables(writer, customScalarAdapters, this)
    }

    override fun adapter(): Adapter<Data> = LeaderboardPlayerCenteredEntriesPrevOccurrenceQuery_ResponseAdapter.Data.obj()

    override fun rootField(): CompiledField {
        return CompiledField.Builder(
            name = StringTable5.string(2837),
            type = QueryRoot.type
        )
        .selections(InnerObjectSelections.selections)
        .build()
    }

    data class Data(
        val ngpLeaderboard_previousOccurrence: NgpLeaderboard_previousOccurrence?
    ) : Query.Data

    data class NgpLeaderboard_previousOccurrence(
        val __typename: String,
        val onLeaderboard: OnLeaderboard?
    )

    data class OnLeaderboard(
        val name: String,
        val playerCentricEntries: PlayerCentricEntries?
    )

    /**
     * The entries are read only when the type is the entries connection; otherwise they are null.
     */
    data class PlayerCentricEntries(
        val __typename: String,
        val playerCentricEntriesFields: LeaderboardEntries?
    )

    companion object {
        const val OPERATION_NAME: String = "LeaderboardPlayerCenteredEntriesPrevOccurrence"
    }
}
