/*
 * Defines the GraphQL query named "LeaderboardMoreEntriesBackward", which pages a named
 * leaderboard's entries using the last count and the before cursor. The GraphQL runtime calls
 * serializeVariables to write the three properties, parses the response through adapter(), and
 * uses rootField() to describe the selected fields. The parsed result nests Data, NgpLeaderboard,
 * OnNGPLeaderboard and MoreEntries, and the entries themselves are held in a fragment type.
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

data class CompositeMetricsCollectorBuilder(
  val leaderboardName: String,
  val last: Int?,
  val before: String?
) : Query<CompositeMetricsCollectorBuilder.Data> {
  /**
   * Throws IllegalStateException on every call, so the operation text is unavailable and the
   * server can only be sent id().
   */
  override fun document(): String =
      error("The query document was removed from this operation. Use generateQueryDocument.set(true) if you need it")

  override fun id(): String =
      "f84fdad1-b96d-45a2-aebe-fb68aae21535"

  override fun name(): String =
      "LeaderboardMoreEntriesBackward"

  override fun adapter(): Adapter<Data> =
      com.netflix.nfgsdk.internal.graphql.data.c.Utilities.CompositeMetrics.obj()

  /**
   * Passes this instance to a serializer that writes leaderboardName, last and before, so it must
   * be kept in line with the constructor properties.
   */
  override fun serializeVariables(writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters): Unit {
    com.netflix.nfgsdk.internal.graphql.data.c.CpuFrequencyMetrics.getMetric(writer, customScalarAdapters, this)
  }

  override fun rootField(): CompiledField = CompiledField.Builder(
      name = "data",
      type = AchievementsRepo.type
    )
      .selections(com.netflix.nfgsdk.internal.graphql.data.a.CompositeMetricsCollector.set())
      .build()

  /**
   * Uses the operation name plus "Query". For example, ("weekly", 10, "c1") prints
   * LeaderboardMoreEntriesBackwardQuery(leaderboardName=weekly, last=10, before=c1).
   */
  override fun toString(): String =
      "LeaderboardMoreEntriesBackwardQuery(leaderboardName=" + leaderboardName + ", last=" + last +
          ", before=" + before + ")"

  data class Data(
    val ngpLeaderboard: NgpLeaderboard?
  ) : Query.Data

  /**
   * The __typename field names the concrete type returned, and onNGPLeaderboard may be null while
   * __typename is always present.
   */
  data class NgpLeaderboard(
    val __typename: String,
    val onNGPLeaderboard: OnNGPLeaderboard?
  )

  data class OnNGPLeaderboard(
    val name: String,
    val moreEntries: MoreEntries?
  )

  data class MoreEntries(
    val __typename: String,
    val leaderboardEntries: CpuFrequencyMetricsCollectorInitializer
  )

  companion object
}
