/*
 * Writes the RegistrationOptionsInput variable, whose only written field is deviceId. Asking it to
 * read one throws, since this is an input type.
 */
package com.netflix.nfgsdk.internal.graphql.data.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.optional
import com.netflix.nfgsdk.internal.graphql.data.type.RegistrationOptionsInput

object RegistrationConfigurationInputAdapter : Adapter<RegistrationOptionsInput> {
  override fun fromJson(reader: JsonReader, adapters: CustomScalarAdapters): RegistrationOptionsInput {
    error("Input type used in output position")
  }

  override fun toJson(writer: JsonWriter, adapters: CustomScalarAdapters, value: RegistrationOptionsInput) {
    // An Absent deviceId writes nothing and leaves the caller's object empty, while Present(null)
    // sends "deviceId":null.
    if (value.deviceId is Optional.Present<*>) {
      writer.name("deviceId")
      NullableStringAdapter.optional().toJson(writer, adapters, value.deviceId as Optional.Present<String?>)
    }
  }
}
