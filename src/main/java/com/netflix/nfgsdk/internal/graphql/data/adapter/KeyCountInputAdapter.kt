/*
 * Serializes the aliased leaderboard query as GraphQL variables: toJson forwards to writePath,
 * which writes two name/value pairs in fixed order, the leaderboard name string and then the
 * maxEntries integer, into an object the caller has already opened. Reading back is rejected with
 * IllegalStateException.
 */
package com.netflix.nfgsdk.internal.graphql.data.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.netflix.nfgsdk.internal.graphql.data.LeaderboardTopEntriesQuery as KeyCountInput
import unnamed.StringTable5
import unnamed.StringTableAdapterD

public object KeyCountInputAdapter : Adapter<KeyCountInput> {
  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      KeyCountInput = throw java.lang.IllegalStateException("Input type used in output position")

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: KeyCountInput,
  ) {
    writePath(writer, customScalarAdapters, value)
  }

  public fun writePath(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: KeyCountInput,
  ) {
    writer.name(StringTable5.decodeString1(4182))
    StringAdapter.toJson(writer, customScalarAdapters, value.leaderboardName)

    // This field name comes from a different string table than the first one, and IntAdapter
    // writes maxEntries as a plain JSON number.
    writer.name(StringTableAdapterD.lookupLabel(6519))
    IntAdapter.toJson(writer, customScalarAdapters, value.maxEntries)
  }
}
