/*
 * Writes a Command input's optional base field as a nested object through BaseAdapter, and writes
 * nothing when base is Absent. Reads are rejected because the type is input-only.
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
import com.netflix.nfgsdk.internal.graphql.data.type.Command

object Platform : Adapter<Command> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Command {
    // Parsing is refused for this input-only type.
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: Command,
  ) {
    // Present(null) writes "base": null. A present value is wrapped in braces by obj around the
    // fields BaseAdapter writes.
    if (value.base is Optional.Present<*>) {
      writer.name("base")
      (BaseAdapter.obj().nullable()).optional().toJson(writer, customScalarAdapters, value.base)
    }
  }
}
