/*
 * Writes the stats batch mutation's input as JSON: one named field holding a list of nullable
 * ServerError objects.
 */
package com.netflix.nfgsdk.internal.graphql.data.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.netflix.nfgsdk.internal.graphql.data.SubmitStatsBatchMutation as ProcList
import com.netflix.nfgsdk.internal.graphql.data.type.d.ServerError
import unnamed.StringTableAdapterE

/**
 * Used only for input, so it can write but never read.
 */
object ProcListInputAdapter : Adapter<Any> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Any {
    throw IllegalStateException("Input type used in output position")
  }

  @JvmStatic
  fun serialize(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ProcList) {
    writer.name(StringTableAdapterE.decode(7111))
    // list() writes each element through obj().nullable(), so null entries are written as JSON
    // nulls inside the array.
    ServerError.obj().nullable().list().toJson(writer, customScalarAdapters, value.statsArray)
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Any) {
    serialize(writer, customScalarAdapters, value as ProcList)
  }
}
