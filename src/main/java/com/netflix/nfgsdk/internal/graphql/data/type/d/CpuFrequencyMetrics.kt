/*
 * Writes a CpuMetricsCollectorInitializer input object that holds at most one field, base, encoded
 * through BaseValueAdapter, while fromJson always throws.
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
import com.netflix.nfgsdk.internal.graphql.data.type.CpuMetricsCollectorInitializer

public object CpuFrequencyMetrics : Adapter<CpuMetricsCollectorInitializer> {
  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      CpuMetricsCollectorInitializer {
    // Reading this input type is treated as an error rather than returning a default object.
    throw IllegalStateException("Input type used in output position")
  }

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: CpuMetricsCollectorInitializer,
  ) {
    // With base Absent, toJson writes no tokens at all, so the enclosing object ends up empty.
    if (value.base is Optional.Present<*>) {
      writer.name("base")
      BaseValueAdapter.obj().nullable().optional().toJson(writer, customScalarAdapters, value.base)
    }
  }
}
