/*
 * Writes the variables of SystemMetricsMutation as JSON: one named entry whose value is the
 * metrics input object, serialized by the SystemMetricsLogger adapter. fromJson always throws,
 * because these variables are never parsed.
 */
package com.netflix.nfgsdk.internal.graphql.data.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.netflix.nfgsdk.internal.graphql.data.SystemMetricsMutation
import com.netflix.nfgsdk.internal.graphql.data.type.adapter.SystemMetricsLogger
import unnamed.StringTable9

public object SystemMetricsMutation_VariablesAdapter : Adapter<SystemMetricsMutation> {
  // Variables are only ever written, never read back.
  public override fun fromJson(
    reader: JsonReader,
    customScalarAdapters: CustomScalarAdapters,
  ): SystemMetricsMutation = throw IllegalStateException("Input type used in output position")

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: SystemMetricsMutation,
  ) {
    // The key is looked up in the string table on each write, and obj() wraps the adapter so
    // metrics comes out as a nested JSON object.
    writer.name(StringTable9.keyAt(7297))
    SystemMetricsLogger.obj().toJson(writer, customScalarAdapters, value.metrics)
  }
}
