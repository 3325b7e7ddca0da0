/*
 * Serializes the variables of NgpSignupAccountConfirmMutation. toJson writes four named entries in
 * a fixed order. fromJson always throws, because the adapter has no read path.
 */
package com.netflix.nfgsdk.internal.graphql.data.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.netflix.nfgsdk.internal.graphql.data.type.d.MobileConnection
import com.netflix.nfgsdk.internal.graphql.data.type.d.NoConnectionError
import unnamed.StringTable11
import unnamed.StringTable12
import unnamed.StringTable13

internal object ConnectionInputAdapter : Adapter<com.netflix.nfgsdk.internal.graphql.data.NgpSignupAccountConfirmMutation> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.netflix.nfgsdk.internal.graphql.data.NgpSignupAccountConfirmMutation {
    // Any attempt to parse this type from a response fails here, so the adapter may only be used
    // for writing.
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: com.netflix.nfgsdk.internal.graphql.data.NgpSignupAccountConfirmMutation
  ) {
    // Only names and values are written, so the caller must open and close the enclosing JSON
    // object around these four entries.
    writer.name(StringTable12.lookupLabel(6553))
    StringAdapter.toJson(writer, customScalarAdapters, value.flowKey)
    writer.name(StringTable13.lookupValue(6552))
    // flowKey goes through StringAdapter as a non-null value, while fields and locale may be null
    // and are written as JSON null through nullable() and NullableStringAdapter.
    NoConnectionError.obj().nullable().toJson(writer, customScalarAdapters, value.fields)
    writer.name(StringTable13.lookupLabel(7345))
    MobileConnection.toJson(writer, customScalarAdapters,
        value.profileIconSize)
    writer.name(StringTable11.lookupItem(406))
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.locale)
  }
}
