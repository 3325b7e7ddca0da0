package com.netflix.nfgsdk.internal.graphql.data.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableIntAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.optional
import com.netflix.nfgsdk.internal.graphql.data.type.RecaptchaResultInput

/** Writes RecaptchaResultInput; absent fields are left out. */
@Suppress("UNCHECKED_CAST")
object RecaptchaResultInputAdapter : Adapter<RecaptchaResultInput> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): RecaptchaResultInput =
      throw IllegalStateException("Input type used in output position")

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: RecaptchaResultInput) {
    if (value.responseToken is Optional.Present<*>) {
      writer.name("responseToken")
      NullableStringAdapter.optional().toJson(writer, customScalarAdapters, value.responseToken as Optional.Present<String?>)
    }
    if (value.error is Optional.Present<*>) {
      writer.name("error")
      NullableStringAdapter.optional().toJson(writer, customScalarAdapters, value.error as Optional.Present<String?>)
    }
    if (value.responseTime is Optional.Present<*>) {
      writer.name("responseTime")
      NullableIntAdapter.optional().toJson(writer, customScalarAdapters, value.responseTime as Optional.Present<Int?>)
    }
  }
}
