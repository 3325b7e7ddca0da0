package com.netflix.nfgsdk.internal.graphql.data.type.d

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.Adapters
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.netflix.nfgsdk.internal.graphql.data.type.NGPSignupRegistrationInputFields

object NetworkError : Adapter<NGPSignupRegistrationInputFields> {
  /**
   * Input types only go out in requests, so any attempt to read one from JSON fails at once.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NGPSignupRegistrationInputFields {
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: NGPSignupRegistrationInputFields,
  ) {
    // Each field becomes a key only when Present, in the order email, password, consents; Absent
    // leaves no key, Present(null) writes an explicit null.
    if (value.email is Optional.Present<*>) {
      writer.name("email")
      Adapters._optional(Adapters.NullableStringAdapter).toJson(writer, customScalarAdapters, value.email)
    }
    if (value.password is Optional.Present<*>) {
      writer.name("password")
      Adapters._optional(Adapters.NullableStringAdapter).toJson(writer, customScalarAdapters, value.password)
    }
    if (value.consents is Optional.Present<*>) {
      writer.name("consents")
      Adapters._optional(Adapters._nullable(Adapters._list_2(Adapters._obj(ConsentAdapter)))).toJson(writer, customScalarAdapters, value.consents)
    }
  }
}
