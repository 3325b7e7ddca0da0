/*
 * Serializes the aliased query type as GraphQL variables: toJson forwards to writeLocalLogger,
 * which writes one field whose name comes from StringTable8 and whose value is the handle string.
 */
package com.netflix.nfgsdk.internal.graphql.data.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.netflix.nfgsdk.internal.graphql.data.CheckHandleAvailabilityQuery as InterfaceProxyHelper
import unnamed.StringTable8

public object InterfaceProxyHelperAdapter : Adapter<InterfaceProxyHelper> {
  /**
   * Throws IllegalStateException on any read, since this type is only ever written out.
   */
  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      InterfaceProxyHelper = throw java.lang.IllegalStateException("Input type used in output position")

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: InterfaceProxyHelper,
  ) {
    writeLocalLogger(writer, customScalarAdapters, value)
  }

  public fun writeLocalLogger(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: InterfaceProxyHelper,
  ) {
    writer.name(StringTable8.decodeString1(4207))
    // StringAdapter writes handle as a JSON string, and the caller owns the surrounding object.
    StringAdapter.toJson(writer, customScalarAdapters, value.handle)
  }
}
