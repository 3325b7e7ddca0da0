/*
 * Describes one Apollo query, LeaderboardMoreEntriesForward, which asks for more entries of the
 * leaderboard named by leaderboardName, with first and after as optional variables.
 * serializeVariables writes those three values, and rootField builds the selection tree from
 * AchievementsRepo.type and getLatestDiffAndReset. adapter parses the reply into Data, where a
 * nullable ngpLeaderboard leads to OnNGPLeaderboard and then to MoreEntries. The query text is not
 * kept, so document() cannot be used.
 */
package com.netflix.nfgsdk.internal.graphql.data

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.netflix.nfgsdk.internal.graphql.data.a.getLatestDiffAndReset
import com.netflix.nfgsdk.internal.graphql.data.c.copyArrayInto
import com.netflix.nfgsdk.internal.graphql.data.c.getReader
import com.netflix.nfgsdk.internal.graphql.data.fragment.CpuFrequencyMetricsCollectorInitializer
import com.netflix.nfgsdk.internal.graphql.data.type.AchievementsRepo

data class addMetricsCollector(
  val leaderboardName: String,
  val first: Int?,
  val after: String?,
) : Query<addMetricsCollector.Data> {
  override fun id(): String = OPERATION_ID

  override fun name(): String = OPERATION_NAME

  /**
   * Any caller that reads document() here gets IllegalStateException.
   */
  override fun document(): String = throw IllegalStateException("The query document was removed from this operation. Use generateQueryDocument.set(true) if you need it")

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    getReader.set(writer, customScalarAdapters, this)
  }

  /**
   * obj() wraps copyArrayInto.putMetric so the reply object is read into Data.
   */
  override fun adapter(): Adapter<Data> = copyArrayInto.putMetric.obj()

  override fun rootField(): CompiledField = CompiledField.Builder(
      name = "data",
      type = AchievementsRepo.type 
    ) 
      .selections(
        selections = getLatestDiffAndReset.CompositeMetrics()
      )
      .build()

  override fun toString(): String =
    "LeaderboardMoreEntriesForwardQuery(leaderboardName=$leaderboardName, first=$first, after=$after)"

  data class MoreEntries(
    val __typename: String,
    val leaderboardEntries: CpuFrequencyMetricsCollectorInitializer,
  ) {
    companion object {
      /**
       * All four nested classes declare the same VERSION value of 8.
       */
      const val VERSION: Int = 8
    }
  }

  data class OnNGPLeaderboard(
    val name: String,
    val moreEntries: MoreEntries?,
  ) {
    companion object {
      const val VERSION: Int = 8
    }
  }

  data class Data(
    val ngpLeaderboard: NgpLeaderboard?,
  ) : Query.Data {
    companion object {
      const val VERSION: Int = 8
    }
  }

  /**
   * onNGPLeaderboard is nullable, so callers check it before they read name or moreEntries.
   */
  data class NgpLeaderboard(
    val __typename: String,
    val onNGPLeaderboard: OnNGPLeaderboard?,
  ) {
    companion object {
      const val VERSION: Int = 8
    }
  }

  companion object {
    const val OPERATION_ID: String = "21fe8fd0-861c-492e-a738-3ec1d4051552"

    const val OPERATION_NAME: String = "LeaderboardMoreEntriesForward"
  }
}
