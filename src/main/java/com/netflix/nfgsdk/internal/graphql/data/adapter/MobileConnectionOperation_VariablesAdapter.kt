/*
 * Writes the variables of a CreateGuestAccountMutation as JSON fields: profileIconSize goes
 * through the MobileConnection adapter, then locale goes out as a nullable string, each under a
 * name taken from a string table. The adapter works only in the write direction and rejects
 * parsing.
 */
package com.netflix.nfgsdk.internal.graphql.data.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.netflix.nfgsdk.internal.graphql.data.type.d.MobileConnection
import unnamed.StringTable7
import unnamed.StringTableAdapterA

object MobileConnectionOperation_VariablesAdapter : Adapter<com.netflix.nfgsdk.internal.graphql.data.CreateGuestAccountMutation> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      com.netflix.nfgsdk.internal.graphql.data.CreateGuestAccountMutation {
    // Variables are only ever sent, so any attempt to read them back fails at once with
    // IllegalStateException.
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value:
      com.netflix.nfgsdk.internal.graphql.data.CreateGuestAccountMutation) {
    writer.name(StringTable7.decodeString3(7345))
    MobileConnection.toJson(writer, customScalarAdapters, value.profileIconSize)
    writer.name(StringTableAdapterA.decodeString5(406))
    // A null locale is written as JSON null, not dropped from the object.
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.locale)
  }
}
