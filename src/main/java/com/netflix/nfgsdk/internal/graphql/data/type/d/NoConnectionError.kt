/*
 * Writes the account-confirmation input's single consents field as a name/value pair and leaves
 * the key out when the field is Absent. No braces are written here, so the caller must already
 * have an object open. Reading is rejected because this type is input-only.
 */
package com.netflix.nfgsdk.internal.graphql.data.type.d

import com.apollographql.apollo3.api.Adapter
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
import com.netflix.nfgsdk.internal.graphql.data.type.NGPSignupAccountConfirmInputFields

object NoConnectionError : Adapter<NGPSignupAccountConfirmInputFields> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NGPSignupAccountConfirmInputFields {
    // Throws for any read attempt.
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: NGPSignupAccountConfirmInputFields,
  ) {
    // When consents is Absent nothing is written, so the surrounding object ends up as {}.
    if (value.consents is Optional.Present<*>) {
      writer.name("consents")
      // This uses the same composition as the registration adapter, a nullable list of nullable
      // consent objects. Present(null) writes null, and Present(emptyList()) writes [].
      ConsentAdapter.obj().nullable().list().nullable().optional().toJson(writer, customScalarAdapters, value.consents as Optional.Present<List<ConsentInput?>?>)
    }
  }
}
