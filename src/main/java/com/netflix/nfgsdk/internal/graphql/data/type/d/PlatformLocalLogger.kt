/*
 * Writes a PresenceStatus input's two optional nested objects, each only when Present: base
 * through ExclusiveSessionAdapter and capabilitiesByButton through CapabilitiesAdapter. The base
 * adapter is shared with the ExclusiveSessionBaseInput serializer, so changing it affects both.
 * Reading throws.
 */
package com.netflix.nfgsdk.internal.graphql.data.type.d

import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.optional
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.netflix.nfgsdk.internal.graphql.data.type.PresenceStatus

object PlatformLocalLogger : Adapter<PresenceStatus> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PresenceStatus {
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: PresenceStatus,
  ) {
    // Keys come out in the order base, then capabilitiesByButton. If both are Absent, the object
    // body is empty.
    if (value.base is Optional.Present<*>) {
      writer.name("base")
      (ExclusiveSessionAdapter.obj().nullable()).optional().toJson(writer, customScalarAdapters, value.base)
    }
    if (value.capabilitiesByButton is Optional.Present<*>) {
      // Present(null) writes null here. A present value is written inside braces supplied by obj.
      writer.name("capabilitiesByButton")
      (CapabilitiesAdapter.obj().nullable()).optional().toJson(writer, customScalarAdapters, value.capabilitiesByButton)
    }
  }
}
