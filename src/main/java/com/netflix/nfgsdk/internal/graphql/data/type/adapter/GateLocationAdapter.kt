package com.netflix.nfgsdk.internal.graphql.data.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.netflix.nfgsdk.internal.graphql.data.type.EngagementState

/**
 * Converts EngagementState (the schema's NGPPlayerGateLocation) to and from its raw value (written
 * from the SDK config response adapter's calls); unknown values read as UNKNOWN__.
 */
object GateLocationAdapter : Adapter<EngagementState> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): EngagementState =
      EngagementState.CompositeMetrics(reader.nextString()!!)

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: EngagementState) {
    writer.value(value.rawValue)
  }
}
