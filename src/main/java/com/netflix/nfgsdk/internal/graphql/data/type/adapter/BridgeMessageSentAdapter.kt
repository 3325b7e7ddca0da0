/*
 * Writes a BridgeMessageSent input as JSON name/value pairs: base first, then
 * capabilitiesByButton, each only when its Optional is Present. Nested values go to
 * EventBaseInputAdapter and CapabilitiesByButtonAdapter, each wrapped by obj() so they come out as
 * nested objects. The caller must begin the outer object before calling toJson.
 */
package com.netflix.nfgsdk.internal.graphql.data.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.optional
import com.netflix.nfgsdk.internal.graphql.data.type.BridgeMessageSent

public object BridgeMessageSentAdapter : Adapter<BridgeMessageSent> {
  /**
   * Reading is unsupported and throws IllegalStateException.
   */
  public override fun fromJson(reader: JsonReader, adapters: CustomScalarAdapters): BridgeMessageSent {
    error("Input type used in output position")
  }

  public override fun toJson(
    writer: JsonWriter,
    adapters: CustomScalarAdapters,
    value: BridgeMessageSent,
  ) {
    if (value.base is Optional.Present<*>) {
      writer.name("base")
      EventBaseInputAdapter.obj().nullable().optional().toJson(writer, adapters, value.base)
    }
    // This check is independent of base, so either field can be sent alone; with both Absent
    // nothing is written and the enclosing object stays empty.
    if (value.capabilitiesByButton is Optional.Present<*>) {
      writer.name("capabilitiesByButton")
      CapabilitiesByButtonAdapter.obj().nullable().optional().toJson(writer, adapters, value.capabilitiesByButton)
    }
  }
}
