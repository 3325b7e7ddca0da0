/*
 * Writes a PlayerStatus input object as request JSON and refuses to read one. Its only field,
 * base, is emitted as a nested object through BaseInputAdapter.obj(), and only when it is Present.
 */
package com.netflix.nfgsdk.internal.graphql.data.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.optional
import com.netflix.nfgsdk.internal.graphql.data.type.PlayerStatus

/**
 * Adapter object for the input object type [PlayerStatus].
 */
public object PlayerStatusAdapter : Adapter<PlayerStatus> {
  /**
   * Parsing a PlayerStatus from a response throws IllegalStateException; the type is only written.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      PlayerStatus = throw IllegalStateException("Input type used in output position")

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: PlayerStatus,
  ): Unit {
    if (value.base is Optional.Present<*>) {
      writer.name("base")
      BaseInputAdapter.obj().nullable().optional()
          .toJson(writer, customScalarAdapters, value.base)
    }
  }
}
