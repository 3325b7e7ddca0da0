/*
 * Serializes MetricInput as GraphQL variables: toJson forwards to writeMetric, which writes one
 * field whose value is the metric list, while fromJson rejects any read with
 * IllegalStateException.
 */
package com.netflix.nfgsdk.internal.graphql.data.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.obj
import com.netflix.nfgsdk.internal.graphql.data.MetricInput
import com.netflix.nfgsdk.internal.graphql.data.type.SysconfTypes
import unnamed.StringTableAdapterF

public object MetricInputAdapter : Adapter<MetricInput> {
  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      MetricInput = throw java.lang.IllegalStateException("Input type used in output position")

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: MetricInput,
  ) {
    writeMetric(writer, customScalarAdapters, value)
  }

  public fun writeMetric(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: MetricInput,
  ) {
    writer.name(StringTableAdapterF.lookupLabel2(205))
    // list() writes a JSON array and obj() wraps each element in its own object, so a metric list
    // of two entries becomes an array of two objects, each filled by the SysconfTypes adapter.
    SysconfTypes.cstrictParamPortSupported.obj().list().toJson(writer,
        customScalarAdapters, value.metric)
  }
}
