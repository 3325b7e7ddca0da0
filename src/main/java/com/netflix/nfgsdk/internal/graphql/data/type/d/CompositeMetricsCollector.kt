/*
 * Handles CoreStats as a scalar JSON string, building it with CoreStats.parse when reading and
 * writing its value property when serializing.
 */
package com.netflix.nfgsdk.internal.graphql.data.type.d

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.netflix.nfgsdk.internal.graphql.data.type.CoreStats

public object CompositeMetricsCollector : Adapter<CoreStats> {
  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CoreStats {
    val __value = reader.nextString()!!
    return CoreStats.parse(__value)
  }

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: CoreStats,
  ) {
    // Only the bare string is written, and any surrounding key is the caller's to write.
    writer.value(value.value)
  }
}
