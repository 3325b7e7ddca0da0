/*
 * Defines a GraphQL query that asks for the previous occurrence of a leaderboard, given the
 * leaderboard's name. The client identifies the operation by its id and name, and
 * serializeVariables writes the leaderboardName variable. The Data response is parsed by the
 * response adapter and nested as Data, then NgpLeaderboard_previousOccurrence, OnNGPLeaderboard
 * and RecurringState. rootField describes the same selection tree, rooted at the Query type.
 */
package com.netflix.nfgsdk.internal.graphql.data

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.netflix.nfgsdk.internal.graphql.data.adapter.LeaderboardPreviousOccurrenceAdapter as LeaderboardInfoPrevOccurrenceQuery_ResponseAdapter
import com.netflix.nfgsdk.internal.graphql.data.adapter.MetricNameInputAdapter as LeaderboardInfoPrevOccurrenceQuery_VariablesAdapter
import com.netflix.nfgsdk.internal.graphql.data.fragment.RecurringStateEntries as RecurringStateFields
import com.netflix.nfgsdk.internal.graphql.data.a.CompositeMetricsCollectorBuilder as LeaderboardInfoPrevOccurrenceQuerySelections
import com.netflix.nfgsdk.internal.graphql.data.type.AchievementsRepo as QueryType
import java.io.IOException
import unnamed.StringTableAdapterC

@Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER", "LocalVariableName",
    "RemoveExplicitTypeArguments", "NestedLambdaShadowedImplicitParameter", "PropertyName",
    "RemoveRedundantQualifierName", "UNCHECKED_CAST")
/**
 * The only variable is leaderboardName, so as a data class, two queries with the same name are
 * equal.
 */
data class LeaderboardInfoPrevOccurrenceQuery(
  val leaderboardName: String
) : Query<LeaderboardInfoPrevOccurrenceQuery.Data> {
  override fun id(): String = OPERATION_ID

  /**
   * error() always throws IllegalStateException, so the operation can only be sent by id(), never
   * by its text.
   */
  override fun document(): String =
      error("The query document was removed from this operation. Use generateQueryDocument.set(true) if you need it")

  override fun name(): String = OPERATION_NAME

  @Throws(IOException::class)
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    LeaderboardInfoPrevOccurrenceQuery_VariablesAdapter.writeReset(writer, customScalarAdapters, this)
  }

  /**
   * obj() wraps the response adapter so that it reads Data from a JSON object.
   */
  override fun adapter(): Adapter<Data> = LeaderboardInfoPrevOccurrenceQuery_ResponseAdapter.DiffAdapter.obj()

  override fun rootField(): CompiledField = CompiledField.Builder(
    name = StringTableAdapterC.decode(2837),
    type = QueryType.type
  ).selections(LeaderboardInfoPrevOccurrenceQuerySelections.CompositeMetrics()).build()

  data class Data(
    val ngpLeaderboard_previousOccurrence: NgpLeaderboard_previousOccurrence?
  ) : Query.Data

  data class NgpLeaderboard_previousOccurrence(
    val __typename: String,
    val onNGPLeaderboard: OnNGPLeaderboard?
  )

  data class OnNGPLeaderboard(
    val name: String,
    val totalPlayerEntries: Int?,
    val recurringState: RecurringState?
  )

  data class RecurringState(
    val __typename: String,
    val recurringStateEntries: RecurringStateFields
  )

  companion object {
    /**
     * id() returns this value to identify the operation.
     */
    const val OPERATION_ID: String = "92458295-5165-44b0-b96b-0f9a42c483c8"

    const val OPERATION_NAME: String = "LeaderboardInfoPrevOccurrence"
  }
}
