/*
 * Serializes the variables of an operation that takes one input-object variable. It writes a
 * single named field and delegates the value to InputObjectAdapter. Reading is not supported:
 * fromJson always throws IllegalStateException through error(), so the adapter only works in the
 * writing direction.
 */
package com.netflix.nfgsdk.internal.graphql.data.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import unnamed._u6d8u6c3u6e1u6d6u6fcu6dfu6d6u6e8

public object InputObjectOperationVariablesAdapter :
    Adapter<com.netflix.nfgsdk.internal.graphql.data.InputObjectOperation> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      com.netflix.nfgsdk.internal.graphql.data.InputObjectOperation {
    error("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: com.netflix.nfgsdk.internal.graphql.data.InputObjectOperation,
  ) {
    writer.name(_u6d8u6c3u6e1u6d6u6fcu6dfu6d6u6e8.`_۱ۉۢۋۢ_ۑۡۉ_ے`(6907))
    // nullable() lets value.input be null, in which case JSON null is written under the key;
    // otherwise the object is written by InputObjectAdapter.
    com.netflix.nfgsdk.internal.graphql.data.type.adapter.InputObjectAdapter.obj().nullable()
        .toJson(writer, customScalarAdapters, value.input)
  }
}
