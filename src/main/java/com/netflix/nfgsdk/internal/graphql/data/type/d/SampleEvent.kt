/*
 * Writes a SampleEventInput into a JSON object that the caller has already opened, and refuses to
 * read one. Its single field, base, is passed to DataAccessEvent. obj() nests it in its own
 * braces, nullable() allows null, and optional() unwraps the Present holder.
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
import com.netflix.nfgsdk.internal.graphql.data.type.SampleEventInput

internal object SampleEvent : Adapter<SampleEventInput> {
  /**
   * Always throws, because a SampleEventInput is only ever sent in requests.
   */
  @Throws(IllegalStateException::class)
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      SampleEventInput = throw IllegalStateException("Input type used in output position")

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: SampleEventInput,
  ) {
    // An absent base writes nothing. Present(null) writes base: null, and a present object writes
    // base: { ... }.
    if (value.base is Optional.Present<*>) {
      writer.name("base")
      DataAccessEvent.obj().nullable().optional().toJson(writer, customScalarAdapters,
          value.base)
    }
  }
}
