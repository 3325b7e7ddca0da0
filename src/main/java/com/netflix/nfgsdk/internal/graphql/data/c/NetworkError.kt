/*
 * Serialises a CpuMetricsCollector input object as JSON: one field whose value is an array of
 * strings. Reading is rejected because the type only appears as an input.
 */
package com.netflix.nfgsdk.internal.graphql.data.c

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.netflix.nfgsdk.internal.graphql.data.CpuMetricsCollector
import unnamed.LabelTable

object NetworkError : Adapter<CpuMetricsCollector> {
  /**
   * Any attempt to parse this type from a response throws immediately.
   */
  override fun fromJson(reader: JsonReader, adapters: CustomScalarAdapters): CpuMetricsCollector =
      throw IllegalStateException("Input type used in output position")

  override fun toJson(
    writer: JsonWriter,
    adapters: CustomScalarAdapters,
    `value`: CpuMetricsCollector,
  ) {
    writer.name(LabelTable.lookupLabel(6779))
    // Writes value.metric as a single JSON array, with each element written as a string.
    StringAdapter.list().toJson(writer, adapters, value.metric)
  }
}
