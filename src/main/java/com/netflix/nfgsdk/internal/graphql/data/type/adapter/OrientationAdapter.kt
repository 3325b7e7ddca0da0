/*
 * Converts Orientation to and from one JSON string, reading through Orientation.safeValueOf and
 * writing the entry's rawValue.
 */
package com.netflix.nfgsdk.internal.graphql.data.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.netflix.nfgsdk.internal.graphql.data.type.Orientation

object OrientationAdapter : Adapter<Orientation> {
  /**
   * A null string token fails at the `!!` rather than reaching safeValueOf.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Orientation =
      Orientation.safeValueOf(reader.nextString()!!)

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Orientation) {
    writer.value(value.rawValue)
  }
}
