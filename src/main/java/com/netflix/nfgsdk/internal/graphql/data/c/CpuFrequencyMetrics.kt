/*
 * Serializes the variables of LeaderboardMoreEntriesBackwardQuery into a request. getMetric writes
 * three key/value pairs, and toJson only forwards to it. fromJson refuses to read, so this adapter
 * can only write.
 */
package com.netflix.nfgsdk.internal.graphql.data.c

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableIntAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import unnamed.DiffStrings
import unnamed.GetMetricStrings
import unnamed.StringTable4

object CpuFrequencyMetrics: Adapter<com.netflix.nfgsdk.internal.graphql.data.LeaderboardMoreEntriesBackwardQuery> {
  @JvmStatic
  fun getMetric(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
      value: com.netflix.nfgsdk.internal.graphql.data.LeaderboardMoreEntriesBackwardQuery) {
    // Keys come from a lookup at run time. No beginObject or endObject is written here, so the
    // caller must already have opened the enclosing object, and the three pairs land in it in this
    // order.
    writer.name(DiffStrings.decode(4182))
    StringAdapter.toJson(writer, customScalarAdapters, value.leaderboardName)
    writer.name(StringTable4.lookup(6565))
    // last and before go through nullable adapters, so a null value is written as a JSON null
    // rather than left out. leaderboardName uses the non-null StringAdapter.
    NullableIntAdapter.toJson(writer, customScalarAdapters, value.last)
    writer.name(GetMetricStrings.unpack(5131))
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.before)
  }

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters) : com.netflix.nfgsdk.internal.graphql.data.LeaderboardMoreEntriesBackwardQuery {
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
      value: com.netflix.nfgsdk.internal.graphql.data.LeaderboardMoreEntriesBackwardQuery) {
    getMetric(writer, customScalarAdapters, value)
  }
}
