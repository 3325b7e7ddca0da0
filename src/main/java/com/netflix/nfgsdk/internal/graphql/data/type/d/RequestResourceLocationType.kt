/*
 * Converts a SummarizeStatDB to and from one bare JSON string. fromJson reads a single string
 * token and looks it up with SummarizeStatDB.fromValue. toJson writes the object's value property
 * back, so both directions use the same string form.
 */
package com.netflix.nfgsdk.internal.graphql.data.type.d

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.netflix.nfgsdk.internal.graphql.data.type.NGPSocialExperience as SummarizeStatDB

internal object RequestResourceLocationType : Adapter<SummarizeStatDB> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      SummarizeStatDB {
    // If nextString() returns null, the !! throws NullPointerException before fromValue runs.
    val `string`: String = reader.nextString()!!
    return SummarizeStatDB.fromValue(`string`)
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: SummarizeStatDB,
  ) {
    writer.value(value.value)
  }
}
