/*
 * Writes SingleInputOperation's only variable, input, as a nested JSON object under one field
 * name. Reading is rejected with IllegalStateException, so the type only appears in input
 * position.
 */
package com.netflix.nfgsdk.internal.graphql.data.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.netflix.nfgsdk.internal.graphql.data.SingleInputOperation
import com.netflix.nfgsdk.internal.graphql.data.type.adapter.SingleInputAdapter
import unnamed.StringTableAdapterA

object SingleInputOperationVariablesAdapter : Adapter<SingleInputOperation> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SingleInputOperation {
      throw IllegalStateException("Input type used in output position")
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: SingleInputOperation
    ) {
      writer.name(StringTableAdapterA.decodeString(205))
      // obj() wraps SingleInputAdapter so input becomes its own JSON object, placed right after
      // the name written above.
      SingleInputAdapter.obj().toJson(writer, customScalarAdapters, value.input)
    }
  }
