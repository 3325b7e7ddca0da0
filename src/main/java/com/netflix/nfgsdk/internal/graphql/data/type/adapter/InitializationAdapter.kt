/*
 * Serializes an Initialization input and rejects deserializing. Its two optional fields, base and
 * capabilitiesByButton, are written in that order and use the same nested adapters as
 * BridgeMessageSentAdapter. Each nested value passes through obj(), which opens and closes its own
 * object, while this toJson relies on the caller for the outer braces.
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
import com.netflix.nfgsdk.internal.graphql.data.type.Initialization

public object InitializationAdapter : Adapter<Initialization> {
  public override fun fromJson(reader: JsonReader, adapters: CustomScalarAdapters): Initialization {
    error("Input type used in output position")
  }

  public override fun toJson(
    writer: JsonWriter,
    adapters: CustomScalarAdapters,
    value: Initialization,
  ) {
    // An Absent field contributes nothing, so an Initialization with both fields Absent serializes
    // to an empty object.
    if (value.base is Optional.Present<*>) {
      writer.name("base")
      EventBaseInputAdapter.obj().nullable().optional().toJson(writer, adapters, value.base)
    }
    // Present(null) is written as capabilitiesByButton: null rather than skipped, because the
    // nullable() wrapper handles a null inside Present.
    if (value.capabilitiesByButton is Optional.Present<*>) {
      writer.name("capabilitiesByButton")
      CapabilitiesByButtonAdapter.obj().nullable().optional().toJson(writer, adapters, value.capabilitiesByButton)
    }
  }
}
