/*
 * Writes a StatsService input object to JSON, adding a base entry only when that field is present,
 * while fromJson refuses to parse.
 */
package com.netflix.nfgsdk.internal.graphql.data.type.d

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.optional
import com.netflix.nfgsdk.internal.graphql.data.type.StatsService

public object AppView : Adapter<StatsService> {
  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): StatsService {
    throw IllegalStateException("Input type used in output position")
  }

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: StatsService,
  ) {
    // No beginObject or endObject is called here, so the caller must already have opened the
    // surrounding JSON object before this name is written.
    if (value.base is Optional.Present<*>) {
      writer.name("base")
      // obj() places the base value's fields in a nested object.
      BaseMetricAdapter.obj().nullable().optional().toJson(writer, customScalarAdapters, value.base)
    }
  }
}
