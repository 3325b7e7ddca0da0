/*
 * Maps Metric to a bare JSON string: fromJson hands the next string to Metric.parse, and toJson
 * writes value.value.
 */
package com.netflix.nfgsdk.internal.graphql.data.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.netflix.nfgsdk.internal.graphql.data.type.Metric

internal object MetricAdapter : Adapter<Metric> {
  /**
   * A JSON null makes the !! throw NullPointerException before parse is reached.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Metric =
      Metric.parse(reader.nextString()!!)

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: Metric,
  ) {
    writer.value(value.value)
  }
}
