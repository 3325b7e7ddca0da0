/*
 * Describes a GraphQL query for an Apollo client that takes a leaderboard name and an entry count
 * as variables. The client sends it by OPERATION_ID and writes both variables through
 * serializeVariables. It parses the reply with the adapter from adapter() into a chain of
 * wrappers: Data, then NgpLeaderboard_previousOccurrence, then OnNGPLeaderboard, then TopEntries,
 * whose leaderboardEntries field holds a fragment type. Every level above that fragment is
 * nullable, so readers must null-check at each step. rootField supplies the matching field tree
 * rooted at "data".
 */
package com.netflix.nfgsdk.internal.graphql.data

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.netflix.nfgsdk.internal.graphql.data.a.build
import com.netflix.nfgsdk.internal.graphql.data.c.getProcessorCountFromProc
import com.netflix.nfgsdk.internal.graphql.data.fragment.CpuFrequencyMetricsCollectorInitializer as LeaderboardEntries
import com.netflix.nfgsdk.internal.graphql.data.type.AchievementsRepo

class LeaderboardTopEntriesPrevOccurrenceQuery(
  val leaderboardName: String,
  val maxEntries: Int
) : Query<LeaderboardTopEntriesPrevOccurrenceQuery.Data> {
  override fun id(): String = OPERATION_ID

  override fun name(): String = OPERATION_NAME

  // The operation is sent by id only; the document text is not bundled.
  override fun document(): String =
      error("The query document was removed from this operation. Use generateQueryDocument.set(true) if you need it")

  /**
   * The adapter is named by its full path because the simple name
   * CpuFrequencyMetricsCollectorInitializer also belongs to the fragment class imported here as
   * LeaderboardEntries.
   */
  override fun adapter(): Adapter<Data> =
      com.netflix.nfgsdk.internal.graphql.data.c.CpuFrequencyMetricsCollectorInitializer.putMetric.obj()

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    // Both leaderboardName and maxEntries are written by a separate serializer, which receives
    // this whole operation.
    getProcessorCountFromProc.set(writer, customScalarAdapters, this)
  }

  override fun rootField(): CompiledField = CompiledField.Builder(
      name ="data",
      type = AchievementsRepo.type
  ).selections(
      selections = build.CompositeMetrics()
  ).build()

  /**
   * Equality is by value over both variables, so queries built with the same name and count
   * compare equal and can share a map key.
   */
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is LeaderboardTopEntriesPrevOccurrenceQuery) return false
    if (leaderboardName != other.leaderboardName) return false
    if (maxEntries != other.maxEntries) return false

    return true
  }

  override fun hashCode(): Int {
    var result = leaderboardName.hashCode()
    // Int.hashCode() is the value itself, so a name hashing to 5 with maxEntries 10 yields 31 * 5
    // + 10 = 165.
    result = 31 * result + maxEntries.hashCode()
    return result
  }

  override fun toString(): String =
      "LeaderboardTopEntriesPrevOccurrenceQuery(leaderboardName=$leaderboardName, maxEntries=$maxEntries)"

  /**
   * The leaderboard data is reachable only through the nullable onNGPLeaderboard, so a reader must
   * check it, while __typename is non-null.
   */
  data class NgpLeaderboard_previousOccurrence(
    val __typename: String,
    val onNGPLeaderboard: OnNGPLeaderboard?
  ) {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is NgpLeaderboard_previousOccurrence) return false
      if (__typename != other.__typename) return false
      if (onNGPLeaderboard != other.onNGPLeaderboard) return false

      return true
    }

    override fun hashCode(): Int {
      var result = __typename.hashCode()
      result = 31 * result + (onNGPLeaderboard?.hashCode() ?: 0)
      return result
    }

    companion object {
      const val VERSION: Int = 8
    }
  }

  /**
   * topEntries is nullable, and a null topEntries adds 0 in hashCode, so it matches the
   * null-equals-null rule in equals.
   */
  data class OnNGPLeaderboard(
    val name: String,
    val topEntries: TopEntries?
  ) {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is OnNGPLeaderboard) return false
      if (name != other.name) return false
      if (topEntries != other.topEntries) return false

      return true
    }

    override fun hashCode(): Int {
      var result = name.hashCode()
      result = 31 * result + (topEntries?.hashCode() ?: 0)
      return result
    }

    companion object {
      const val VERSION: Int = 8
    }
  }

  /**
   * Wraps the LeaderboardEntries fragment together with a __typename; unlike the levels above it,
   * the fragment field is non-null.
   */
  data class TopEntries(
    val __typename: String,
    val leaderboardEntries: LeaderboardEntries
  ) {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is TopEntries) return false
      if (__typename != other.__typename) return false
      if (leaderboardEntries != other.leaderboardEntries) return false

      return true
    }

    override fun hashCode(): Int {
      var result = __typename.hashCode()
      result = 31 * result + leaderboardEntries.hashCode()
      return result
    }

    companion object {
      const val VERSION: Int = 8
    }
  }

  data class Data(
    val ngpLeaderboard_previousOccurrence: NgpLeaderboard_previousOccurrence?
  ) : Query.Data {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is Data) return false
      if (ngpLeaderboard_previousOccurrence != other.ngpLeaderboard_previousOccurrence) return false

      return true
    }

    /**
     * A null ngpLeaderboard_previousOccurrence hashes to 0 through Kotlin's nullable hashCode(),
     * in step with equals.
     */
    override fun hashCode(): Int = ngpLeaderboard_previousOccurrence.hashCode()

    companion object {
      const val VERSION: Int = 8
    }
  }

  companion object {
    const val OPERATION_ID: String = "ed211958-0ca8-4e9e-826d-48e12e5f276c"

    const val OPERATION_NAME: String = "LeaderboardTopEntriesPrevOccurrence"
  }
}
