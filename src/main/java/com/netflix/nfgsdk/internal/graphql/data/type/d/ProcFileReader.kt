/*
 * Writes a LoginInput as key/value pairs inside a JSON object that the caller has already opened
 * and will close, and refuses to read one back. The two credential fields are always written.
 * countryCode is written only when it was supplied.
 */
package com.netflix.nfgsdk.internal.graphql.data.type.d

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.optional
import com.netflix.nfgsdk.internal.graphql.data.type.LoginCredentials as LoginInput

internal object ProcFileReader : Adapter<LoginInput> {
  /**
   * Always throws, so a LoginInput can only be sent, never parsed from a response.
   */
  @Throws(IllegalStateException::class)
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      LoginInput = throw IllegalStateException("Input type used in output position")

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: LoginInput,
  ) {
    // userLoginId and password go through the non-null StringAdapter, so each call writes both
    // keys.
    writer.name("userLoginId")
    StringAdapter.toJson(writer, customScalarAdapters, value.userLoginId)
    writer.name("password")
    StringAdapter.toJson(writer, customScalarAdapters, value.password)
    // An absent countryCode leaves the key out entirely. Present(null) writes countryCode: null,
    // and Present("US") writes "US".
    if (value.countryCode is Optional.Present<*>) {
      writer.name("countryCode")
      NullableStringAdapter.optional().toJson(writer, customScalarAdapters, value.countryCode as Optional.Present<String?>)
    }
  }
}
