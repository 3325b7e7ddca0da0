/*
 * Writes a RecaptchaResultInput's token, error and durationMs as GraphQL variable fields, and
 * refuses to read one. Each field is written only when its Optional is Present. An Absent token
 * leaves the key out, while Present(null) sends the key with null.
 */
package com.netflix.nfgsdk.internal.graphql.data.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableIntAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.optional
import com.netflix.nfgsdk.internal.graphql.data.type.SystemMetricsCollector as RecaptchaResultInput

/** Writes RecaptchaResultInput (the tree's AcquisitionRecaptchaResult, type/SystemMetricsCollector) under its field names; absent fields are left out. */
@Suppress("UNCHECKED_CAST")
object RecaptchaResultInputAdapter : Adapter<RecaptchaResultInput> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): RecaptchaResultInput =
      throw IllegalStateException("Input type used in output position")

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: RecaptchaResultInput) {
    if (value.token is Optional.Present<*>) {
      writer.name("token")
      // The cast is unchecked, which is why the object suppresses that warning. The optional()
      // wrapper unwraps the Present and writes its string or null.
      NullableStringAdapter.optional().toJson(writer, customScalarAdapters, value.token as Optional.Present<String?>)
    }
    if (value.error is Optional.Present<*>) {
      writer.name("error")
      NullableStringAdapter.optional().toJson(writer, customScalarAdapters, value.error as Optional.Present<String?>)
    }
    if (value.durationMs is Optional.Present<*>) {
      writer.name("durationMs")
      // durationMs goes out as a JSON number, so Present(1500) writes "durationMs":1500.
      NullableIntAdapter.optional().toJson(writer, customScalarAdapters, value.durationMs as Optional.Present<Int?>)
    }
  }
}
