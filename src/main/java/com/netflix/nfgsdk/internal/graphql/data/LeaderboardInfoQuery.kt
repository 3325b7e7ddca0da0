/*
 * Describes the LeaderboardInfo GraphQL query for one leaderboardName. It gives Apollo a fixed
 * operation id, a root field with its selections, a variable writer and an adapter that turns the
 * response into nested Data. Data holds an optional leaderboard, from which its name, player total
 * and recurring state entries are read.
 */
package com.netflix.nfgsdk.internal.graphql.data

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.netflix.nfgsdk.internal.graphql.data.c.CollectorFieldAdapter
import com.netflix.nfgsdk.internal.graphql.data.adapter.LeaderboardQueryAdapter as LeaderboardInfoQueryAdapter
import com.netflix.nfgsdk.internal.graphql.data.fragment.RecurringStateEntries as RecurringStateEntriesFragment
import com.netflix.nfgsdk.internal.graphql.data.type.AchievementsRepo as RootQueryType
import unnamed.CommonStrings

/**
 * A schema class to query.
 */
data class LeaderboardInfoQuery(
  val leaderboardName: String,
) : Query<LeaderboardInfoQuery.Data> {

  companion object {
    const val OPERATION_ID: String = "453e4072-362e-45b1-b7b8-c7096397ec21"
  }

  override fun name(): String = "LeaderboardInfo"

  override fun id(): String = OPERATION_ID

  /**
   * Always throws; name() and id() are what identify this query.
   */
  override fun document(): String =
      error("The query document was removed from this operation. Use generateQueryDocument.set(true) if you need it")
  override fun adapter(): Adapter<Data> = LeaderboardInfoQueryAdapter.Data.obj()
  override fun rootField(): CompiledField = CompiledField.Builder(CommonStrings.decode(2837),
      RootQueryType.type)
      .selections(com.netflix.nfgsdk.internal.graphql.data.selections.DeepLinkDetailSelections.root())
      .build()

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    // The whole query is passed in, so its one property, leaderboardName, is available to the
    // writer.
    CollectorFieldAdapter.writeCollectorField(writer, customScalarAdapters, this)
  }
  data class RecurringState(
    val __typename: String,
    val recurringStateEntries: RecurringStateEntriesFragment,
  )

  /**
   * Almost every level is nullable, so a caller reaching recurringStateEntries must check
   * ngpLeaderboard, onNGPLeaderboard and recurringState for null along the way.
   */
  data class NgpLeaderboard(
    val __typename: String,
    val onNGPLeaderboard: OnNGPLeaderboard?,
  )

  data class OnNGPLeaderboard(
    val name: String,
    val totalPlayerEntries: Int?,
    val recurringState: RecurringState?,
  )

  data class Data(
    val ngpLeaderboard: NgpLeaderboard?,
  ) : Query.Data
}
