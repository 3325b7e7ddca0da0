/*
 * Writes an ExtLogger input object whose sole field is base, serialized by BaseValueAdapter only
 * when Present, and throws when asked to deserialize.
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
import com.netflix.nfgsdk.internal.graphql.data.type.ExtLogger

public object CpuFrequencyMetricsCollectorInitializer : Adapter<ExtLogger> {
  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ExtLogger {
    throw IllegalStateException("Input type used in output position")
  }

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: ExtLogger,
  ) {
    // Name and value are written together inside this branch, so an Absent base leaves neither
    // behind.
    if (value.base is Optional.Present<*>) {
      writer.name("base")
      // nullable() writes JSON null for a Present(null), while a non-null value goes through obj()
      // as a nested object.
      BaseValueAdapter.obj().nullable().optional().toJson(writer, customScalarAdapters, value.base)
    }
  }
}
