/*
 * Converts the ErrorType enum to and from its raw JSON string. readValue and fromJson share the
 * same logic, as do writeValue and toJson, so a change to one member of a pair needs the same
 * change in the other.
 */
package com.netflix.nfgsdk.internal.graphql.data.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.netflix.nfgsdk.internal.graphql.data.type.ErrorType

public object ErrorAdapter : Adapter<ErrorType> {
  fun readValue(reader: JsonReader, adapters: CustomScalarAdapters): ErrorType {
    // The !! turns a JSON null into a NullPointerException instead of passing null to
    // fromRawValue.
    val str = reader.nextString()!!
    return ErrorType.fromRawValue(str)
  }

  override fun fromJson(reader: JsonReader, adapters: CustomScalarAdapters): ErrorType {
    val str = reader.nextString()!!
    return ErrorType.fromRawValue(str)
  }

  fun writeValue(
    writer: JsonWriter,
    adapters: CustomScalarAdapters,
    `value`: ErrorType,
  ) {
    // Writes rawValue as a plain string value; the caller must already have written the field
    // name.
    writer.value(value.rawValue)
  }

  override fun toJson(
    writer: JsonWriter,
    adapters: CustomScalarAdapters,
    `value`: ErrorType,
  ) {
    writer.value(value.rawValue)
  }
}
