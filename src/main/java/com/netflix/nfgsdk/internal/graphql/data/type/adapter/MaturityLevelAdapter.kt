/*
 * Converts MaturityLevel to and from its JSON string form: writing emits rawValue, and reading
 * takes the next string token and hands it to MaturityLevel.Companion.safeValueOf. The named read
 * and write functions repeat the bodies of fromJson and toJson, so a change to one pair must be
 * mirrored in the other.
 */
package com.netflix.nfgsdk.internal.graphql.data.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.netflix.nfgsdk.internal.graphql.data.type.MaturityLevel

/**
 * Adapter object for the string-valued type [MaturityLevel].
 */
public object MaturityLevelAdapter : Adapter<MaturityLevel> {
  public fun writeMaturityLevel(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: MaturityLevel,
  ) {
    writer.value(value.rawValue)
  }

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      MaturityLevel {
    // A JSON null makes nextString() return null, and !! then throws NullPointerException instead
    // of producing a value.
    val rawValue = reader.nextString()!!
    return MaturityLevel.Companion.safeValueOf(rawValue)
  }

  public fun readMaturityLevel(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      MaturityLevel {
    val rawValue = reader.nextString()!!
    return MaturityLevel.Companion.safeValueOf(rawValue)
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: MaturityLevel,
  ) {
    writer.value(value.rawValue)
  }
}
