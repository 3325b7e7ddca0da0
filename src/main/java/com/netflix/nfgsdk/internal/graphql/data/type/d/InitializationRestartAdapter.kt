/*
 * Writes an InitializationRestart input object into request JSON, skipping any field whose
 * Optional is absent, and rejects reading. The base field is written as a nested object, while
 * canHandleActions becomes a JSON array whose elements are each written by
 * CanHandleActionsAdapter.
 */
package com.netflix.nfgsdk.internal.graphql.data.type.d

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.optional
import com.netflix.nfgsdk.internal.graphql.data.type.InitializationRestart

object InitializationRestartAdapter : Adapter<InitializationRestart> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): InitializationRestart {
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: InitializationRestart,
  ) {
    if (value.base is Optional.Present<*>) {
      writer.name("base")
      BaseAdapter.obj().nullable().optional().toJson(writer, customScalarAdapters,
          value.base)
    }
    // list() runs its element adapter once per item inside one array, so an empty list writes []
    // and a null list writes null.
    if (value.canHandleActions is Optional.Present<*>) {
      writer.name("canHandleActions")
      CanHandleActionsAdapter.list().nullable().optional().toJson(writer,
          customScalarAdapters, value.canHandleActions)
    }
  }
}
