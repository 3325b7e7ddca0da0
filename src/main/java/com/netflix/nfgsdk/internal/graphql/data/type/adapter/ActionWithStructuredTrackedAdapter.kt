/*
 * Serializes an ActionWithStructuredTracked input value by writing its single optional field,
 * base, through ExclusiveSession wrapped with obj, nullable and optional, into an object the
 * caller already opened. fromJson always throws, so the adapter serves outgoing values only.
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
import com.netflix.nfgsdk.internal.graphql.data.type.ActionWithStructuredTracked

internal object ActionWithStructuredTrackedAdapter : Adapter<ActionWithStructuredTracked> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ActionWithStructuredTracked {
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: ActionWithStructuredTracked,
  ) {
    // Checking for Present first keeps an Absent base out of the JSON entirely, while
    // Present(null) still emits an explicit null.
    if (value.base is Optional.Present<*>) {
      writer.name("base")
      ExclusiveSession.obj().nullable().optional().toJson(writer, customScalarAdapters,
          value.base)
    }
  }
}
