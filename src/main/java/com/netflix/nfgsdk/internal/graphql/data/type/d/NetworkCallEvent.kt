/*
 * Serializes an ExclusiveSessionBaseInput by writing its optional base field as a nested JSON
 * object through ExclusiveSessionAdapter, made nullable and optional. Only writing is supported:
 * the type is used purely as input, so reading it throws.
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
import com.netflix.nfgsdk.internal.graphql.data.type.ExclusiveSessionBaseInput

object NetworkCallEvent : Adapter<ExclusiveSessionBaseInput> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ExclusiveSessionBaseInput {
    // Any attempt to parse this type from response data fails at once, because input objects are
    // never expected in output.
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: ExclusiveSessionBaseInput,
  ) {
    // An Absent base writes nothing, so the key is left out entirely. A Present(null) still writes
    // the key followed by null through the nullable wrapper.
    if (value.base is Optional.Present<*>) {
      writer.name("base")
      (ExclusiveSessionAdapter.obj().nullable()).optional().toJson(writer, customScalarAdapters, value.base)
    }
  }
}
