/*
 * Serializes a ProcFileReaderParseException value as GraphQL input. writeValue emits two
 * name/value pairs: a required string from set() and a nullable string from getMetric(). Reading
 * is refused outright, because the type is only usable in input position.
 */
package com.netflix.nfgsdk.internal.graphql.data.c

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import unnamed.StringTable2
import unnamed.StringTableAdapterD

public object removeIfExclusiveContext :
    Adapter<com.netflix.nfgsdk.internal.graphql.data.ProcFileReaderParseException> {
  /**
   * Any read throws IllegalStateException via error(), and the Nothing return type records that
   * this call never returns.
   */
  public override fun fromJson(reader: JsonReader, adapters: CustomScalarAdapters): Nothing =
      error("Input type used in output position")

  @JvmStatic
  public fun writeValue(writer: JsonWriter, adapters: CustomScalarAdapters, value: 
      com.netflix.nfgsdk.internal.graphql.data.ProcFileReaderParseException) {
    // No object is opened here, so the caller must already be inside one. A null getMetric() is
    // written as a JSON null, not omitted.
    writer.name(StringTable2.decodeStringC(6553))
    StringAdapter.toJson(writer, adapters, value.set())
    writer.name(StringTableAdapterD.decodeString1(406))
    NullableStringAdapter.toJson(writer, adapters, value.getMetric())
  }

  public override fun toJson(
    writer: JsonWriter,
    adapters: CustomScalarAdapters,
    `value`: com.netflix.nfgsdk.internal.graphql.data.ProcFileReaderParseException,
  ) {
    writeValue(writer, adapters, value)
  }
}
