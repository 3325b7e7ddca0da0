/*
 * Describes a GraphQL query that reads a slice of entries from the leaderboard named by
 * leaderboardName, limited by maxEntries. Apollo takes the selection set from rootField, writes
 * the two constructor values through serializeVariables, and parses the reply with adapter() into
 * Data. The result nests Data, NgpLeaderboard, OnNGPLeaderboard and PlayerCentricEntries, and the
 * entries themselves arrive as a fragment object. Every link in that chain is nullable, so callers
 * must check each level before reaching the entries.
 */
package com.netflix.nfgsdk.internal.graphql.data

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.netflix.nfgsdk.internal.graphql.data.type.AchievementsRepo

data class LeaderboardPlayerCenteredEntriesQuery(
  val leaderboardName: String,
  val maxEntries: Int,
) : Query<LeaderboardPlayerCenteredEntriesQuery.Data> {
  override fun id(): String = OPERATION_ID

  /**
   * Throws on every call because the operation text is not kept in this class, so any path that
   * needs the text fails and the operation is known only by id() and name().
   */
  override fun document(): String =
      throw IllegalStateException("The query document was removed from this operation. Use generateQueryDocument.set(true) if you need it")

  override fun name(): String = OPERATION_NAME

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters)
      {
    // Variable writing is handed to CpuFrequencyMetricsCollector.putMetric, which gets this query
    // instance along with the writer and scalar adapters.
    com.netflix.nfgsdk.internal.graphql.data.c.CpuFrequencyMetricsCollector.putMetric(writer,
        customScalarAdapters, this)
  }

  /**
   * obj() wraps the getMetric adapter as an object adapter, and Apollo uses it to turn the JSON
   * response into Data.
   */
  override fun adapter(): Adapter<Data> =
      com.netflix.nfgsdk.internal.graphql.data.c.readCoreStats.getMetric.obj()

  override fun rootField(): CompiledField {
    // The root field is always named data, and its type is AchievementsRepo.type, the same root
    // type the friends query uses.
    val builder = CompiledField.Builder(
      name = "data",
      type = AchievementsRepo.type
    ).selections(
          com.netflix.nfgsdk.internal.graphql.data.a.StatefulSystemMetricsCollector.putMetric()
        )
        return builder.build()
  }

  data class Data(
    val ngpLeaderboard: NgpLeaderboard?,
  ) : Query.Data {
    companion object {
      const val POSSIBLE_TYPES: Int = 8
    }
  }

  data class NgpLeaderboard(
    val __typename: String,
    val onNGPLeaderboard: OnNGPLeaderboard?,
  ) {
    companion object {
      const val POSSIBLE_TYPES: Int = 8
    }
  }

  data class OnNGPLeaderboard(
    /** Identifier of NGP leaderboard */
    val name: String,
    /**
       * Player-centered leaderboard entries from an NGP leaderboard.
       */
    val playerCentricEntries: PlayerCentricEntries?,
  ) {
    companion object {
      const val POSSIBLE_TYPES: Int = 8
    }
  }

  data class PlayerCentricEntries(
    val __typename: String,
    val leaderboardEntries: com.netflix.nfgsdk.internal.graphql.data.fragment.CpuFrequencyMetricsCollectorInitializer?,
  ) {
    companion object {
      const val POSSIBLE_TYPES: Int = 8
    }
  }

  companion object {
    /**
     * Returned by id(); because document() always throws, this value is what identifies the
     * operation.
     */
    const val OPERATION_ID: String = "f8376330-bc39-4580-a6a0-e139176d166b"

    val OPERATION_NAME: String = "LeaderboardPlayerCenteredEntries"
  }
}
