/*
 * Serializes PlayerIdentityServiceStatus as up to three keys. base and capabilitiesByButton are
 * nested objects written through the same adapters as the PresenceStatus serializer, and the third
 * key is a nullable boolean flag. Each key is written only when its Optional is Present, and reads
 * throw.
 */
package com.netflix.nfgsdk.internal.graphql.data.type.d

import com.apollographql.apollo3.api.NullableBooleanAdapter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.optional
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.netflix.nfgsdk.internal.graphql.data.type.PlayerIdentityServiceStatus

object PlatformPlatformImpl : Adapter<PlayerIdentityServiceStatus> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PlayerIdentityServiceStatus {
    // Parsing is refused because the type is input-only.
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: PlayerIdentityServiceStatus,
  ) {
    // Keys follow the order of these checks, and if all three are Absent nothing is written.
    if (value.base is Optional.Present<*>) {
      writer.name("base")
      (ExclusiveSessionAdapter.obj().nullable()).optional().toJson(writer, customScalarAdapters, value.base)
    }
    if (value.capabilitiesByButton is Optional.Present<*>) {
      writer.name("capabilitiesByButton")
      (CapabilitiesAdapter.obj().nullable()).optional().toJson(writer, customScalarAdapters, value.capabilitiesByButton)
    }
    if (value.canHandleClientSideTransitionsForLiveEvents is Optional.Present<*>) {
      writer.name("canHandleClientSideTransitionsForLiveEvents")
      // NullableBooleanAdapter writes true, false or null. For example, Present(false) emits
      // "canHandleClientSideTransitionsForLiveEvents": false, while Absent omits the key.
      NullableBooleanAdapter.optional().toJson(writer, customScalarAdapters, value.canHandleClientSideTransitionsForLiveEvents)
    }
  }
}
