/*
 * Serializes an AlertActionType input object into request JSON, one optional field after another,
 * and throws if asked to parse one. Each present field passes through obj().nullable().optional(),
 * so its value is written either as a nested object or as null.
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
import com.netflix.nfgsdk.internal.graphql.data.type.AlertActionType

object AlertActionTypeAdapter : Adapter<AlertActionType> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AlertActionType {
    // Reading is never supported, so this adapter cannot be used on response data.
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: AlertActionType,
  ) {
    if (value.base is Optional.Present<*>) {
      writer.name("base")
      BaseAdapter.obj().nullable().optional().toJson(writer, customScalarAdapters,
          value.base)
    }
    // Keys come out in the order of these blocks, and an absent field writes no key.
    if (value.capabilitiesByButton is Optional.Present<*>) {
      writer.name("capabilitiesByButton")
      CapabilitiesByButtonAdapter.obj().nullable().optional().toJson(writer, customScalarAdapters,
          value.capabilitiesByButton)
    }
  }
}
