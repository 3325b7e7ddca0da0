/*
 * Writes the three variables of LeaderboardMoreEntriesBackwardPrevOccurrenceQuery
 * (leaderboardName, last and before) as name/value pairs into a JSON object the caller has already
 * opened; reading them back always fails.
 */
package com.netflix.nfgsdk.internal.graphql.data.c

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableIntAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import unnamed.StringTable7
import unnamed.StringTable8
import unnamed.StringTableAdapterE

object SystemMetricsLoggerDelegate : Adapter<com.netflix.nfgsdk.internal.graphql.data.LeaderboardMoreEntriesBackwardPrevOccurrenceQuery> {
  // Input types are only ever written, never parsed from a response.
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.netflix.nfgsdk.internal.graphql.data.LeaderboardMoreEntriesBackwardPrevOccurrenceQuery {
    error("Input type used in output position")
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.netflix.nfgsdk.internal.graphql.data.LeaderboardMoreEntriesBackwardPrevOccurrenceQuery) {
    // The pairs are written in the order of these calls. leaderboardName uses the non-null
    // StringAdapter, while last and before use nullable adapters, so a null count or cursor is
    // written as JSON null rather than left out.
    writer.name(StringTable7.lookupString(4182))
    StringAdapter.toJson(writer, customScalarAdapters, value.leaderboardName)
    writer.name(StringTable8.resolveString(6565))
    NullableIntAdapter.toJson(writer, customScalarAdapters, value.last)
    writer.name(StringTableAdapterE.decodeString(5131))
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.before)
}
}
