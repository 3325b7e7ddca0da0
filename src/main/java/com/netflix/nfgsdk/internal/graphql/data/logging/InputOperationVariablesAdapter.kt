/*
 * Turns an InputOperation's variables into JSON for a GraphQL request and refuses to read them
 * back. toJson forwards to the static write, which emits one named field and hands value.input to
 * OperationInputAdapter.
 */
package com.netflix.nfgsdk.internal.graphql.data.logging

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.netflix.nfgsdk.internal.graphql.data.InputOperation
import com.netflix.nfgsdk.internal.graphql.data.type.adapter.OperationInputAdapter
import unnamed.StringTableAdapterF

public object InputOperationVariablesAdapter  : Adapter<InputOperation> {
  public override fun fromJson(reader: JsonReader, adapters: CustomScalarAdapters): InputOperation {
    // The error message marks this type as input only, so parsing it from JSON is always rejected.
    throw IllegalStateException("Input type used in output position")
  }

  @JvmStatic
  public fun write(
    writer: JsonWriter,
    adapters: CustomScalarAdapters,
    value: InputOperation
  ) {
    writer.name(StringTableAdapterF.lookupName(205))
    // The obj() wrapper encloses the nested input in its own JSON object.
    OperationInputAdapter.obj().toJson(writer, adapters, value.input)
  }

  public override fun toJson(
    writer: JsonWriter,
    adapters: CustomScalarAdapters,
    value: InputOperation
  ) {
    write(writer, adapters, value)
  }
}
