/*
 * Serializes the aliased mutation type as GraphQL variables: toJson hands off to
 * writeLoggingSchema, which emits a single name/value pair holding the boolean prefetch value.
 */
package com.netflix.nfgsdk.internal.graphql.data.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.netflix.nfgsdk.internal.graphql.data.UpiSuggestHandleMutation as EnabledInput
import unnamed.StringTableAdapterC

public object EnabledInputAdapter : Adapter<EnabledInput> {
  /**
   * Reading is not supported because this type only travels outward as input, so any fromJson call
   * throws IllegalStateException.
   */
  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      EnabledInput = throw java.lang.IllegalStateException("Input type used in output position")

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: EnabledInput,
  ) {
    writeLoggingSchema(writer, customScalarAdapters, value)
  }

  public fun writeLoggingSchema(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: EnabledInput,
  ) {
    // No beginObject or endObject is written here, so the caller must already have opened the
    // enclosing JSON object.
    writer.name(StringTableAdapterC.lookupLabel2(4313))
    BooleanAdapter.toJson(writer, customScalarAdapters, value.prefetch)
  }
}
