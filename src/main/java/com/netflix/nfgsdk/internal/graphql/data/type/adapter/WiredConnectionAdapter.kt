/*
 * Writes a WiredConnection input object as request JSON with two optional string fields, id and
 * then handle, each emitted only when Present. Reading throws because the type is only written.
 */
package com.netflix.nfgsdk.internal.graphql.data.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.optional
import com.netflix.nfgsdk.internal.graphql.data.type.WiredConnection

/**
 * Adapter object for the input object type [WiredConnection].
 */
public object WiredConnectionAdapter : Adapter<WiredConnection> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      WiredConnection = throw IllegalStateException("Input type used in output position")

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: WiredConnection,
  ): Unit {
    if (value.id is Optional.Present<*>) {
      writer.name("id")
      // The cast to Optional.Present<String?> only narrows the type for the adapter. The is-check
      // above has already confirmed the Present class, and the String? element type is not checked
      // at runtime because of erasure.
      NullableStringAdapter.optional()
          .toJson(writer, customScalarAdapters, value.id as Optional.Present<String?>)
    }
    if (value.handle is Optional.Present<*>) {
      writer.name("handle")
      NullableStringAdapter.optional()
          .toJson(writer, customScalarAdapters, value.handle as Optional.Present<String?>)
    }
  }
}
