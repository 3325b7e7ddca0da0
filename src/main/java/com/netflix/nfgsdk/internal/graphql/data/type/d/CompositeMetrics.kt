/*
 * Writes a CompositeMetricsValue input object with up to two entries, base and then
 * capabilitiesByButton, each written only when Present; reading is unsupported.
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
import com.netflix.nfgsdk.internal.graphql.data.type.CompositeMetricsValue

public object CompositeMetrics : Adapter<CompositeMetricsValue> {
  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CompositeMetricsValue {
    throw IllegalStateException("Input type used in output position")
  }

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: CompositeMetricsValue,
  ) {
    // The two checks are independent, so any mix can occur: base Absent with capabilitiesByButton
    // Present(null) writes just "capabilitiesByButton": null, and both Absent writes nothing.
    if (value.base is Optional.Present<*>) {
      writer.name("base")
      BaseValueAdapter.obj().nullable().optional().toJson(writer, customScalarAdapters, value.base)
    }
    if (value.capabilitiesByButton is Optional.Present<*>) {
      writer.name("capabilitiesByButton")
      // obj() wraps CapabilitiesAdapter's output in its own nested JSON object under the key just
      // written.
      CapabilitiesAdapter.obj().nullable().optional().toJson(writer, customScalarAdapters,
          value.capabilitiesByButton)
    }
  }
}
