/*
 * Writes a SingleStringInput as one named string field into an object the caller has already
 * opened; reading throws because input types are only ever sent.
 */
package com.netflix.nfgsdk.internal.graphql.data.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.netflix.nfgsdk.internal.graphql.data.SingleStringInput
import unnamed.StringTable6

object SingleStringInputAdapter : Adapter<SingleStringInput> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SingleStringInput {
    // Any decode attempt fails with IllegalStateException, so this adapter belongs in input
    // position only.
    error("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: SingleStringInput
  ) {
    write(writer, customScalarAdapters, value)
  }

  @JvmStatic
  fun write(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: SingleStringInput
  ) {
    // The name comes from a string table by index, and StringAdapter takes a non-null value, so
    // getValue must yield a String.
    writer.name(StringTable6.lookupName(4207))
    StringAdapter.toJson(writer, customScalarAdapters, value.getValue())
  }
}
