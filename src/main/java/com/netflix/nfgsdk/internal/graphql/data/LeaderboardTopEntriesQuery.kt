package com.netflix.nfgsdk.internal.graphql.data

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledType
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.netflix.nfgsdk.internal.graphql.data.a.addMetricsCollector as LeaderboardTopEntriesQuerySelections
import com.netflix.nfgsdk.internal.graphql.data.adapter.KeyCountInputAdapter as LeaderboardTopEntriesQuery_VariablesAdapter
import com.netflix.nfgsdk.internal.graphql.data.adapter.NgpLeaderboardQuery_ResponseAdapter as LeaderboardTopEntriesQuery_ResponseAdapter
import com.netflix.nfgsdk.internal.graphql.data.fragment.LeaderboardEntries
import com.netflix.nfgsdk.internal.graphql.data.type.AchievementsRepo as QueryType
import unnamed.StringTable2

/**
 * Top entries of the current occurrence of a leaderboard. Not in the tree: written from its caller
 * (LeaderboardClient's top-entries fetch), its response adapter (NgpLeaderboardQuery_ResponseAdapter,
 * whose nested names it takes), its variables adapter (KeyCountInputAdapter: leaderboardName,
 * maxEntries) and its selections (a/addMetricsCollector: ngpLeaderboard, topEntries), in the shape of
 * LeaderboardTopEntriesPrevOccurrenceQuery. Its persisted-query id is not in the tree: the id is its
 * name.
 */
data class LeaderboardTopEntriesQuery(
  val leaderboardName: String,
  val maxEntries: Int
) : Query<LeaderboardTopEntriesQuery.Data> {
  override fun id(): String = OPERATION_NAME

  override fun document(): String =
      error("The query document was removed from this operation. Use generateQueryDocument.set(true) if you need it")

  override fun name(): String = OPERATION_NAME

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    LeaderboardTopEntriesQuery_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  override fun adapter(): Adapter<Data> = LeaderboardTopEntriesQuery_ResponseAdapter.Data.obj()

  override fun rootField(): CompiledField {
    val type = QueryType.type as CompiledType
    val name = StringTable2.decodeString(2837)
    return CompiledField.Builder(name, type).selections(LeaderboardTopEntriesQuerySelections.putMetric()).build()
  }

  data class Data(
    val ngpLeaderboard: NgpLeaderboard?
  ) : Query.Data

  /**
   * leaderboardDetails is set only when the returned object is an NGPLeaderboard.
   */
  data class NgpLeaderboard(
    val __typename: String,
    val leaderboardDetails: LeaderboardDetails?
  )

  data class LeaderboardDetails(
    val name: String,
    val topEntries: TopEntries?
  )

  data class TopEntries(
    val __typename: String,
    val leaderboardEntriesFragment: LeaderboardEntries
  )

  companion object {
    const val OPERATION_NAME: String = "LeaderboardTopEntries"
  }
}
