/*
 * Writes a SystemMetricsLoggerDelegate to JSON as an Apollo input value. toJson hands the work to
 * writeSystemMetrics, which writes one field holding value.cpuMetrics as a list of objects through
 * CpuMetricsCollectorInitializer. Reading is refused, because the type only appears as input.
 */
package com.netflix.nfgsdk.internal.graphql.data.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.obj
import com.netflix.nfgsdk.internal.graphql.data.SystemMetricsLoggerDelegate
import com.netflix.nfgsdk.internal.graphql.data.type.adapter.CpuMetricsCollectorInitializer
import unnamed._u6c3u6d6u6f7u6c4u6c3_u6d2_u6e8u6c8u6ffu6e3

object SystemMetricsLoggerDelegateInputAdapter : Adapter<SystemMetricsLoggerDelegate> {
  fun writeSystemMetrics(
    writer: JsonWriter,
    adapters: CustomScalarAdapters,
    value: SystemMetricsLoggerDelegate
  ) {
    // Writes the key before its value, since JsonWriter needs a name set before each value inside
    // an object.
    writer.name(_u6c3u6d6u6f7u6c4u6c3_u6d2_u6e8u6c8u6ffu6e3.`ۇ۴ۡۙۀۋ۪ۡۏۘۃۙ`(205))
    CpuMetricsCollectorInitializer.obj().list().toJson(writer, adapters, value.cpuMetrics)
  }

  override fun fromJson(reader: JsonReader, adapters: CustomScalarAdapters):
      SystemMetricsLoggerDelegate {
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    adapters: CustomScalarAdapters,
    value: SystemMetricsLoggerDelegate
  ) {
    writeSystemMetrics(writer, adapters, value)
  }
}
