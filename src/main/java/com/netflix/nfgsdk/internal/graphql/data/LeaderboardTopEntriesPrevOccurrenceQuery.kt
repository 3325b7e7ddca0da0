/*
 * Defines a persisted GraphQL query for the top entries of a leaderboard's previous occurrence,
 * chosen by leaderboardName and capped by maxEntries. The query text is not shipped, so document()
 * always throws and the client must send id() in its place. Variables go out through the variables
 * adapter, and the response adapter parses the reply into the nested classes from Data down to
 * TopEntries. rootField builds the root field from the Query type, a decoded field name and the
 * selection set.
 */
package com.netflix.nfgsdk.internal.graphql.data

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledType
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.netflix.nfgsdk.internal.graphql.data.c.CpuFrequencyMetricsCollectorInitializer as LeaderboardTopEntriesPrevOccurrenceQuery_ResponseAdapter
import com.netflix.nfgsdk.internal.graphql.data.adapter.StringIntOperation_VariablesAdapter as LeaderboardTopEntriesPrevOccurrenceQuery_VariablesAdapter
import com.netflix.nfgsdk.internal.graphql.data.fragment.LeaderboardEntries
import com.netflix.nfgsdk.internal.graphql.data.a.build as LeaderboardTopEntriesPrevOccurrenceQuerySelections
import com.netflix.nfgsdk.internal.graphql.data.type.AchievementsRepo as QueryType
import unnamed.StringTable2

data class LeaderboardTopEntriesPrevOccurrenceQuery(
  val leaderboardName: String,
  val maxEntries: Int
) : Query<LeaderboardTopEntriesPrevOccurrenceQuery.Data> {
  /**
   * Fixed operation id. Because the query text is absent, the server can find this operation only
   * through this value.
   */
  override fun id(): String = "ed211958-0ca8-4e9e-826d-48e12e5f276c"

  /**
   * Calling this always throws IllegalStateException, so nothing may read the query text from this
   * class.
   */
  override fun document(): String =
      error("The query document was removed from this operation. Use generateQueryDocument.set(true) if you need it")

  override fun name(): String = "LeaderboardTopEntriesPrevOccurrence"

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    // Writes leaderboardName and maxEntries from this instance as the request's JSON variables.
    LeaderboardTopEntriesPrevOccurrenceQuery_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  /**
   * obj() wraps the response adapter so that it reads one JSON object and builds Data from it.
   */
  override fun adapter(): Adapter<Data> = LeaderboardTopEntriesPrevOccurrenceQuery_ResponseAdapter.putMetric.obj()

  override fun rootField(): CompiledField {
    // The cast throws ClassCastException if QueryType.type is not a CompiledType.
    val type = QueryType.type as CompiledType
    val name = StringTable2.decodeString(2837)
    // The selection set passed here decides which child fields the compiled root field carries.
    return CompiledField.Builder(name, type).selections(LeaderboardTopEntriesPrevOccurrenceQuerySelections.CompositeMetrics()).build()
  }

  companion object

  /**
   * A null value means the response had no previous occurrence for the requested leaderboard.
   */
  data class Data(
    val ngpLeaderboard_previousOccurrence: NgpLeaderboard_previousOccurrence?
  ) : Query.Data

  data class NgpLeaderboard_previousOccurrence(
    val __typename: String,
    val onNGPLeaderboard: OnNGPLeaderboard?
  )

  /**
   * Nullable: when it is null, the returned object carries only its __typename.
   */
  data class OnNGPLeaderboard(
    val name: String,
    val topEntries: TopEntries?
  )

  /**
   * The entries arrive as the shared LeaderboardEntries fragment, so other operations can reuse
   * their shape.
   */
  data class TopEntries(
    val __typename: String,
    val leaderboardEntries: LeaderboardEntries
  )
}
