/*
 * Writes a SampleEventArgsInput into a JSON object that the caller has already opened, and refuses
 * to read one. Its single field, base, is passed to SampleEventArgsBaseAdapter. obj() nests it in
 * its own braces, nullable() allows null, and optional() unwraps the Present holder.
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
import com.netflix.nfgsdk.internal.graphql.data.type.SampleEventArgsInput

internal object SampleEventArgs : Adapter<SampleEventArgsInput> {
  /**
   * Always throws, because this input type has no response form to parse.
   */
  @Throws(IllegalStateException::class)
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      SampleEventArgsInput = throw IllegalStateException("Input type used in output position")

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: SampleEventArgsInput,
  ) {
    // An absent base writes no key. Present(null) writes base: null, and a present object writes
    // base: { ... }.
    if (value.base is Optional.Present<*>) {
      writer.name("base")
      SampleEventArgsBaseAdapter.obj().nullable().optional(
      ).toJson(writer, customScalarAdapters, value.base)
    }
  }
}
