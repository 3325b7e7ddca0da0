/*
 * Writes the variables of LeaderboardTopEntriesPrevOccurrenceQuery as JSON: leaderboardName as a
 * required string and maxEntries as a required integer, each under a name from a string table.
 * Reading is rejected.
 */
package com.netflix.nfgsdk.internal.graphql.data.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import unnamed.StringTable1
import unnamed.StringTable4

object StringIntOperation_VariablesAdapter : Adapter<com.netflix.nfgsdk.internal.graphql.data.LeaderboardTopEntriesPrevOccurrenceQuery> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.netflix.nfgsdk.internal.graphql.data.LeaderboardTopEntriesPrevOccurrenceQuery {
    // Variables are only sent, so any attempt to parse them throws IllegalStateException.
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value:
      com.netflix.nfgsdk.internal.graphql.data.LeaderboardTopEntriesPrevOccurrenceQuery) {
    writer.name(StringTable4.decodeString2(4182))
    StringAdapter.toJson(writer, customScalarAdapters, value.leaderboardName)
    writer.name(StringTable1.decodeString2(6519))
    // IntAdapter writes maxEntries as a plain JSON number, and the fields appear in the order of
    // these calls.
    IntAdapter.toJson(writer, customScalarAdapters, value.maxEntries)
  }
}
