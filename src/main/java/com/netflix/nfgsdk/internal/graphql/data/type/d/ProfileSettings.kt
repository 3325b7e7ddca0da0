/*
 * Writes a ProfileSettingsInput into a JSON object that the caller has already opened, and refuses
 * to read one. Its single field, base, is handed to ExclusiveSession. obj() gives the nested value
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
import com.netflix.nfgsdk.internal.graphql.data.type.ProfileSettingsInput

internal object ProfileSettings : Adapter<ProfileSettingsInput> {
  /**
   * Always throws, because this input type is only ever written into requests.
   */
  @Throws(IllegalStateException::class)
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      ProfileSettingsInput = throw IllegalStateException("Input type used in output position")

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: ProfileSettingsInput,
  ) {
    // When base is absent, no key is written, so the enclosing object stays empty. Present(null)
    // writes base: null.
    if (value.base is Optional.Present<*>) {
      writer.name("base")
      ExclusiveSession.obj().nullable().optional().toJson(writer, customScalarAdapters,
          value.base)
    }
  }
}
