/*
 * Reads and writes ContextValue as a single JSON string, parsing it with ContextValue.parse and
 * writing back its value property.
 */
package com.netflix.nfgsdk.internal.graphql.data.type.d

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.netflix.nfgsdk.internal.graphql.data.type.ContextValue

public object CLContext : Adapter<ContextValue> {
  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ContextValue {
    // A null result makes !! throw NullPointerException, so parse is never handed a null.
    val __value = reader.nextString()!!
    return ContextValue.parse(__value)
  }

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: ContextValue,
  ) {
    writer.value(value.value)
  }
}
