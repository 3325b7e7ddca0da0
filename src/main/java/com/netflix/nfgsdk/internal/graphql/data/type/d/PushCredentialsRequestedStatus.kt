/*
 * Writes a PushCredentialsInput into a JSON object that the caller has already opened, and refuses
 * to read one. Its single field, base, is passed to DataAccessEvent. obj() nests it in its own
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
import com.netflix.nfgsdk.internal.graphql.data.type.PushCredentialsInput

internal object PushCredentialsRequestedStatus : Adapter<PushCredentialsInput> {
  /**
   * Always throws, because a PushCredentialsInput is only sent and never parsed from a response.
   */
  @Throws(IllegalStateException::class)
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      PushCredentialsInput = throw IllegalStateException("Input type used in output position")

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: PushCredentialsInput,
  ) {
    // An absent base writes nothing at all. Present(null) writes base: null, and a present object
    // writes base: { ... }.
    if (value.base is Optional.Present<*>) {
      writer.name("base")
      DataAccessEvent.obj().nullable().optional(
      ).toJson(writer, customScalarAdapters, value.base)
    }
  }
}
