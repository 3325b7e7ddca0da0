/*
 * Serializes the aliased query's variables: toJson forwards to writeReset, which writes one field
 * holding leaderboardName as a string, and fromJson throws IllegalStateException because this type
 * is never read back.
 */
package com.netflix.nfgsdk.internal.graphql.data.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.netflix.nfgsdk.internal.graphql.data.LeaderboardInfoPrevOccurrenceQuery as MetricNameInput
import unnamed.StringTable7

public object MetricNameInputAdapter : Adapter<MetricNameInput> {
  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      MetricNameInput = throw java.lang.IllegalStateException("Input type used in output position")

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: MetricNameInput,
  ) {
    writeReset(writer, customScalarAdapters, value)
  }

  public fun writeReset(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: MetricNameInput,
  ) {
    // Writes only a name/value pair, so the enclosing object must already be open on the writer.
    writer.name(StringTable7.decodeString1(4182))
    StringAdapter.toJson(writer, customScalarAdapters, value.leaderboardName)
  }
}
