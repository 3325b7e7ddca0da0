/*
 * Turns the variables of LeaderboardCurrentPlayerEntryPrevOccurrenceQuery into JSON as one
 * name/value pair, and refuses to parse them.
 */
package com.netflix.nfgsdk.internal.graphql.data.c

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import unnamed.StringTable7

object SystemMetricsLogger : Adapter<com.netflix.nfgsdk.internal.graphql.data.LeaderboardCurrentPlayerEntryPrevOccurrenceQuery> {
  // Input types are only ever written, never parsed from a response.
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.netflix.nfgsdk.internal.graphql.data.LeaderboardCurrentPlayerEntryPrevOccurrenceQuery {
    // error() throws IllegalStateException, so any attempt to read this type fails at once.
    error("Input type used in output position")
  }

  /**
   * Only a field name and its value are written, with no beginObject or endObject, so the caller
   * must already have an object open on the writer.
   */
  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.netflix.nfgsdk.internal.graphql.data.LeaderboardCurrentPlayerEntryPrevOccurrenceQuery) {
    writer.name(StringTable7.decodeString(4182))
    StringAdapter.toJson(writer, customScalarAdapters, value.leaderboardName)
}
}
