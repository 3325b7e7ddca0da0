/*
 * Maps MetricType to a JSON string, writing rawValue and reading through
 * MetricType.Companion.fromValue.
 */
package com.netflix.nfgsdk.internal.graphql.data.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.netflix.nfgsdk.internal.graphql.data.type.MetricType

/**
 * Adapter object for the string-valued type [MetricType].
 */
public object MetricAdapter : Adapter<MetricType> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      MetricType {
    // The !! turns a JSON null token into a NullPointerException before fromValue is reached.
    val metric = reader.nextString()!!
    return MetricType.Companion.fromValue(metric)
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: MetricType,
  ) {
    writer.value(value.rawValue)
  }
}
