/*
 * Writes a ProfileIdentity input object into request JSON and throws on any attempt to read one.
 * Each of its three fields is checked for Optional.Present and, when present, written under its
 * key by the matching adapter: two nested objects and one nullable integer.
 */
package com.netflix.nfgsdk.internal.graphql.data.type.d

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableIntAdapter
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.optional
import com.netflix.nfgsdk.internal.graphql.data.type.ProfileIdentity

object ProfileIdentityAdapter : Adapter<ProfileIdentity> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ProfileIdentity {
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: ProfileIdentity,
  ) {
    if (value.base is Optional.Present<*>) {
      writer.name("base")
      // base and capabilitiesByButton go through obj(), which opens and closes a nested JSON
      // object around what their adapters write.
      BaseAdapter.obj().nullable().optional().toJson(writer, customScalarAdapters,
          value.base)
    }
    if (value.capabilitiesByButton is Optional.Present<*>) {
      writer.name("capabilitiesByButton")
      CapabilitiesByButtonAdapter.obj().nullable().optional().toJson(writer, customScalarAdapters,
          value.capabilitiesByButton)
    }
    // maxTotalButtons needs no obj() wrapper because NullableIntAdapter writes a bare number, or
    // null when the present value is null.
    if (value.maxTotalButtons is Optional.Present<*>) {
      writer.name("maxTotalButtons")
      NullableIntAdapter.optional().toJson(writer, customScalarAdapters,
          value.maxTotalButtons)
    }
  }
}
