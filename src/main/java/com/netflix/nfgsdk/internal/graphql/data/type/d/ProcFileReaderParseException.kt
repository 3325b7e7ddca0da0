/*
 * Converts a MetricValue to and from one bare JSON string. fromJson reads a single string token
 * and passes it to MetricValue.of. toJson writes the object's value property back as one JSON
 * value.
 */
package com.netflix.nfgsdk.internal.graphql.data.type.d

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.netflix.nfgsdk.internal.graphql.data.type.MetricValue

internal object ProcFileReaderParseException : Adapter<MetricValue> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      MetricValue {
    // If nextString() returns null, the !! throws NullPointerException before MetricValue.of runs.
    val `string`: String = reader.nextString()!!
    return MetricValue.of(`string`)
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: MetricValue,
  ) {
    writer.value(value.value)
  }
}
