/*
 * Writes the sign-up registration input fields email, password and consents as name/value pairs,
 * one key for each field whose Optional is Present. It opens no braces itself, so the writer must
 * already be inside an object. Each field is handled the same way: check presence, write the name,
 * then pass the value to a composed adapter. Strings go through NullableStringAdapter, and
 * consents go through the consent object adapter lifted to a nullable list of nullable items.
 * Reading throws.
 */
package com.netflix.nfgsdk.internal.graphql.data.type.d

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.optional
import com.netflix.nfgsdk.internal.graphql.data.type.LatestDiff as ConsentInput
import com.netflix.nfgsdk.internal.graphql.data.type.adapter.GetLatestDiffAdapter as ConsentAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.netflix.nfgsdk.internal.graphql.data.type.NGPSignupRegistrationInputFields

object NetworkError : Adapter<NGPSignupRegistrationInputFields> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NGPSignupRegistrationInputFields {
    // Reading is refused because this type only travels from client to server.
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: NGPSignupRegistrationInputFields,
  ) {
    // The order of these checks fixes the key order in the output: email, then password, then
    // consents.
    if (value.email is Optional.Present<*>) {
      writer.name("email")
      // The cast only narrows the generic type after the presence check. For example,
      // Present(null) emits "email": null.
      NullableStringAdapter.optional().toJson(writer, customScalarAdapters, value.email as Optional.Present<String?>)
    }
    if (value.password is Optional.Present<*>) {
      writer.name("password")
      NullableStringAdapter.optional().toJson(writer, customScalarAdapters, value.password as Optional.Present<String?>)
    }
    if (value.consents is Optional.Present<*>) {
      writer.name("consents")
      // The adapter chain works from the inside out. obj writes each consent as an object,
      // nullable allows null items, list writes the array, the outer nullable allows a null list,
      // and optional unwraps Present. For example, Present(listOf(c, null)) writes "consents":
      // [{...}, null].
      ConsentAdapter.obj().nullable().list().nullable().optional().toJson(writer, customScalarAdapters, value.consents as Optional.Present<List<ConsentInput?>?>)
    }
  }
}
