package com.netflix.nfgsdk.internal.graphql.data.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.optional
import com.netflix.nfgsdk.internal.graphql.data.type.CloudSaveWriteType

/**
 * Adapter object for the input object type [CloudSaveWriteType].
 */
public object CloudSaveWriteTypeAdapter : Adapter<CloudSaveWriteType> {
  /**
   * Input-only type, so reading one from a response throws.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      CloudSaveWriteType = throw IllegalStateException("Input type used in output position")

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: CloudSaveWriteType,
  ): Unit {
    // The BridgeMessageDirection adapter wrapped in obj() writes base as a nested object. When
    // base is Absent, the outer object is written empty.
    if (value.base is Optional.Present<*>) {
      writer.name("base")
      BridgeMessageDirectionInputAdapter.obj().nullable().optional()
          .toJson(writer, customScalarAdapters, value.base)
    }
  }
}
