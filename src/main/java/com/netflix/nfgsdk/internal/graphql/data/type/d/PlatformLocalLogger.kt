package com.netflix.nfgsdk.internal.graphql.data.type.d

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.Adapters
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.netflix.nfgsdk.internal.graphql.data.type.PresenceStatus

/**
 * Writes base through ExclusiveSessionAdapter, as ExclusiveSessionBaseInput does, plus
 * capabilitiesByButton.
 */
object PlatformLocalLogger : Adapter<PresenceStatus> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PresenceStatus {
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: PresenceStatus,
  ) {
    // Each field is independent: either, both or neither key may appear, always base before
    // capabilitiesByButton; Present(null) writes null.
    if (value.base is Optional.Present<*>) {
      writer.name("base")
      Adapters._optional(Adapters._nullable(Adapters._obj(ExclusiveSessionAdapter))).toJson(writer, customScalarAdapters, value.base)
    }
    if (value.capabilitiesByButton is Optional.Present<*>) {
      writer.name("capabilitiesByButton")
      Adapters._optional(Adapters._nullable(Adapters._obj(CapabilitiesAdapter))).toJson(writer, customScalarAdapters, value.capabilitiesByButton)
    }
  }
}
