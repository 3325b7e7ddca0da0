/*
 * Converts a ControllerNumber to and from one bare JSON string. fromJson reads a single string
 * token and passes it to ControllerNumber.of. toJson writes the object's value property back as
 * one JSON value.
 */
package com.netflix.nfgsdk.internal.graphql.data.type.d

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.netflix.nfgsdk.internal.graphql.data.type.ControllerNumber

internal object Request : Adapter<ControllerNumber> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      ControllerNumber {
    // If nextString() returns null, the !! throws NullPointerException before ControllerNumber.of
    // is called.
    val `string`: String = reader.nextString()!!
    return ControllerNumber.of(`string`)
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: ControllerNumber,
  ) {
    writer.value(value.value)
  }
}
