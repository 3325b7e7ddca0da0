/*
 * Writes the single input variable of a SingleInputOperation as one JSON key, fetched from a
 * string table, followed by the nested object that OperationInput_InputAdapter produces. It only
 * serializes, and reading throws.
 */
package com.netflix.nfgsdk.internal.graphql.data.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.netflix.nfgsdk.internal.graphql.data.SingleInputOperation
import com.netflix.nfgsdk.internal.graphql.data.type.adapter.OperationInput_InputAdapter
import unnamed.StringTable5

object SingleInputOperation_VariablesAdapter : Adapter<SingleInputOperation> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SingleInputOperation {
    // Reading these variables is not supported, so every call ends in this exception.
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: SingleInputOperation,
  ) {
    writer.name(StringTable5.decodeName(205))
    OperationInput_InputAdapter.obj().toJson(writer, customScalarAdapters, value.input)
  }
}
