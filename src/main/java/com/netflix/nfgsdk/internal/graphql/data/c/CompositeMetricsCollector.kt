/*
 * Writes a NestedInput into request variables as two named fields, each holding a nested input
 * object written by its own adapter. Reading this type from a response always throws.
 */
package com.netflix.nfgsdk.internal.graphql.data.c

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import unnamed._u6d7u6ea_u6f1u6f7u6e2u6c1u6fau6cau6d6_u6ffu6f8u6efu6f5
import unnamed.u6d0u6e6u6f1u6e0u6c1

object CompositeMetricsCollector : Adapter<com.netflix.nfgsdk.internal.graphql.data.NestedInput> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.netflix.nfgsdk.internal.graphql.data.NestedInput {
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.netflix.nfgsdk.internal.graphql.data.NestedInput) {
    writer.name(_u6d7u6ea_u6f1u6f7u6e2u6c1u6fau6cau6d6_u6ffu6f8u6efu6f5.`ےۺ۰_۱`(6805))
    // The nullable() wrapper lets a null optionalInput be written as JSON null, so this field name
    // is emitted whether or not a value is set.
    com.netflix.nfgsdk.internal.graphql.data.type.adapter.OptionalInputAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.optionalInput)

    writer.name(u6d0u6e6u6f1u6e0u6c1.`ۇ۴ۡۙۀۋ۪ۡۏۘۃۙ`(205))
    // This adapter is not wrapped in nullable(), so it is handed requiredInput with no null
    // handling of its own.
    com.netflix.nfgsdk.internal.graphql.data.type.adapter.CpuFrequencyMetricsCollectorInitializer1.obj().toJson(writer, customScalarAdapters, value.requiredInput)
  }
}
