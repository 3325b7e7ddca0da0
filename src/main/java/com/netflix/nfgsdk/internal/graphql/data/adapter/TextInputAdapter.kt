/*
 * Serializes the variables of LeaderboardCurrentPlayerEntryQuery, writing only leaderboardName
 * under a name taken from a string table. fromJson always throws, because the adapter has no read
 * path.
 */
package com.netflix.nfgsdk.internal.graphql.data.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import unnamed.StringTable13

internal object TextInputAdapter : Adapter<com.netflix.nfgsdk.internal.graphql.data.LeaderboardCurrentPlayerEntryQuery> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.netflix.nfgsdk.internal.graphql.data.LeaderboardCurrentPlayerEntryQuery {
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: com.netflix.nfgsdk.internal.graphql.data.LeaderboardCurrentPlayerEntryQuery
  ) {
    // The caller owns beginObject and endObject; this writes a single name and value pair, and the
    // value must be a non-null string.
    writer.name(StringTable13.lookupText(4182))
    StringAdapter.toJson(writer, customScalarAdapters, value.leaderboardName)
  }
}
