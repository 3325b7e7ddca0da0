/*
 * Maps NetworkError to a JSON string and reads it back through NetworkError.Companion.safeValueOf.
 */
package com.netflix.nfgsdk.internal.graphql.data.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.netflix.nfgsdk.internal.graphql.data.type.NetworkError

/**
 * Adapter object for the string-valued type [NetworkError].
 */
public object NetworkErrorAdapter : Adapter<NetworkError> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      NetworkError {
    val rawValue = reader.nextString()!!
    return NetworkError.Companion.safeValueOf(rawValue)
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: NetworkError,
  ) {
    // Writing uses the value property, while reading passes the string to safeValueOf. A round
    // trip gives back the same entry only if those two map the same strings.
    writer.value(value.value)
  }
}
