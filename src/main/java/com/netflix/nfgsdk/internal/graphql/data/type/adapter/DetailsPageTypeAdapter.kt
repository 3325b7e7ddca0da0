package com.netflix.nfgsdk.internal.graphql.data.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.netflix.nfgsdk.internal.graphql.data.type.DetailsPageType

/** The details page type enum as the app icon treatment's game reads it: by its raw value. */
object DetailsPageTypeAdapter : Adapter<DetailsPageType> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): DetailsPageType =
      DetailsPageType.fromRawValue(reader.nextString()!!)

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: DetailsPageType) {
    writer.value(value.rawValue)
  }
}
