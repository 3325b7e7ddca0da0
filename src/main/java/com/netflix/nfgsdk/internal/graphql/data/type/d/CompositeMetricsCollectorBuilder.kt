/*
 * Adapts MapEqualsValue, an import alias of AppVersionState, to a JSON string, using safeValueOf
 * on read and rawValue on write.
 */
package com.netflix.nfgsdk.internal.graphql.data.type.d

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.netflix.nfgsdk.internal.graphql.data.type.AppVersionState as MapEqualsValue

public object CompositeMetricsCollectorBuilder : Adapter<MapEqualsValue> {
  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): MapEqualsValue {
    // A null string token fails at !! with NullPointerException before safeValueOf runs.
    val __value = reader.nextString()!!
    return MapEqualsValue.safeValueOf(__value)
  }

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: MapEqualsValue,
  ) {
    // Nothing but this single scalar is written, with no name or object around it.
    writer.value(value.rawValue)
  }
}
