/*
 * Converts TotalCores values to and from a single JSON string, building them with
 * TotalCores.Factory on read and writing their value property back on write.
 */
package com.netflix.nfgsdk.internal.graphql.data.type.d

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.netflix.nfgsdk.internal.graphql.data.type.TotalCores

object TotalCoresAdapter : Adapter<TotalCores> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): TotalCores {
    // The !! makes a JSON null fail with a NullPointerException before anything reaches the
    // factory.
    val s = reader.nextString()!!
    return TotalCores.Factory.create(s)
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: TotalCores,
  ) {
    writer.value(value.value)
  }
}
