/*
 * Writes the variables of an InputOperation as one named member whose value is the operation's
 * input, serialized by OperationInput_InputAdapter through obj(); the reverse direction is
 * unsupported and throws.
 */
package com.netflix.nfgsdk.internal.graphql.data.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.netflix.nfgsdk.internal.graphql.data.type.adapter.OperationInput_InputAdapter
import java.io.IOException
import unnamed.StringTable4

public object InputOperation_VariablesAdapter : Adapter<com.netflix.nfgsdk.internal.graphql.data.InputOperation> {
  @Throws(IOException::class)
  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: com.netflix.nfgsdk.internal.graphql.data.InputOperation,
  ) {
    // The member name is fetched from StringTable4 on each call; it has to come before the value
    // written next, or the writer would emit a value without a key.
    writer.name(StringTable4.decodeString2(205))
    OperationInput_InputAdapter.obj().toJson(writer, customScalarAdapters,
        value.input)
  }

  // Variables are only ever written, never read back.
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      com.netflix.nfgsdk.internal.graphql.data.InputOperation {
    throw IllegalStateException("Input type used in output position")
  }
}
