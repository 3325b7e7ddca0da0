/*
 * Defines the LeaderboardInfo GraphQL query, which takes one leaderboard name and is sent by id
 * rather than by text. Apollo writes the name through the variables adapter and uses the compiled
 * selections from rootField(). It reads the reply through the response adapter into nested Data.
 * Because the leaderboard, its NGP-specific part, its entry count and its recurring state are each
 * nullable, callers must null-check every level.
 */
package com.netflix.nfgsdk.internal.graphql.data

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.netflix.nfgsdk.internal.graphql.data.a.createMetrics as LeaderboardInfoQuerySelections
import com.netflix.nfgsdk.internal.graphql.data.c.SystemMetrics as LeaderboardInfoQueryResponseAdapter
import com.netflix.nfgsdk.internal.graphql.data.c.wtf as LeaderboardInfoQueryVariablesAdapter
import com.netflix.nfgsdk.internal.graphql.data.fragment.getExclusiveActionSession as RecurringStateFragment
import com.netflix.nfgsdk.internal.graphql.data.type.AchievementsRepo
import java.io.IOException

data class LeaderboardInfoQuery(
  val leaderboardName: String,
) : Query<LeaderboardInfoQuery.Data> {
  override fun adapter(): Adapter<Data> = LeaderboardInfoQueryResponseAdapter.getMetric.obj()

  /**
   * Throws IllegalStateException because the operation text is not kept. The query is identified
   * only by id().
   */
  override fun document(): String =
      error("The query document was removed from this operation. Use generateQueryDocument.set(true) if you need it")

  override fun id(): String = "453e4072-362e-45b1-b7b8-c7096397ec21"

  override fun name(): String = "LeaderboardInfo"

  @Throws(IOException::class)
  override fun serializeVariables(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters
  ) {
      // Delegates writing leaderboardName to the variables adapter, passing this query so the
      // adapter can read the field.
      LeaderboardInfoQueryVariablesAdapter.putMetric(writer, customScalarAdapters, this)
  }

  override fun rootField(): CompiledField {
    return CompiledField.Builder(
        name = "data",
        type = AchievementsRepo.type,
      )
      .selections(LeaderboardInfoQuerySelections.CompositeMetrics())
      .build()
  }

  data class Data(
    val ngpLeaderboard: NgpLeaderboard?,
  ) : Query.Data

  /**
   * onNGPLeaderboard is null when the returned object does not match the NGP leaderboard type
   * condition.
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

  /**
   * Wraps the recurring-state entries fragment together with its __typename.
   */
  data class RecurringState(
    val __typename: String,
    val recurringStateEntries: RecurringStateFragment,
  )
  companion object
}
