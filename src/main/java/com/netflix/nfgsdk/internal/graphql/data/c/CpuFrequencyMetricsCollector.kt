/*
 * Serializes the variables of LeaderboardPlayerCenteredEntriesQuery, a leaderboard name and a
 * maxEntries count, as key/value pairs. toJson delegates to putMetric, and reading back is
 * rejected because the type is used only as input.
 */
package com.netflix.nfgsdk.internal.graphql.data.c

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import unnamed.DiffStrings
import unnamed.SetIsValidStrings

object CpuFrequencyMetricsCollector: Adapter<com.netflix.nfgsdk.internal.graphql.data.LeaderboardPlayerCenteredEntriesQuery> {
  @JvmStatic
  fun putMetric(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
      value: com.netflix.nfgsdk.internal.graphql.data.LeaderboardPlayerCenteredEntriesQuery) {
    // Both values use non-null adapters, so neither can be written as null. No object is opened or
    // closed here, so the caller must have begun the enclosing JSON object.
    writer.name(DiffStrings.restore(4182))
    StringAdapter.toJson(writer, customScalarAdapters, value.leaderboardName)
    writer.name(SetIsValidStrings.decode(6519))
    IntAdapter.toJson(writer, customScalarAdapters, value.maxEntries)
  }

  /**
   * Always throws, so this adapter can only serialize.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters) : com.netflix.nfgsdk.internal.graphql.data.LeaderboardPlayerCenteredEntriesQuery {
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
      value: com.netflix.nfgsdk.internal.graphql.data.LeaderboardPlayerCenteredEntriesQuery) {
    putMetric(writer, customScalarAdapters, value)
  }
}
