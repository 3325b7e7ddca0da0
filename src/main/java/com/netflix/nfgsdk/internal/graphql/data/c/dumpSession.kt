/*
 * Writes a getScNProcessorsConf input value as JSON fields and refuses to read one back. It emits
 * two nullable strings taken from diff() and getMetric(), then hands the value from
 * CompositeMetrics() to MobileConnection.diff. Field names come from string-table lookups, and
 * toJson only forwards to the static diff.
 */
package com.netflix.nfgsdk.internal.graphql.data.c

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.netflix.nfgsdk.internal.graphql.data.getScNProcessorsConf
import com.netflix.nfgsdk.internal.graphql.data.type.d.MobileConnection
import java.io.IOException
import unnamed.StringTable2
import unnamed.StringTableAdapterD

public object dumpSession : Adapter<getScNProcessorsConf> {
  @JvmStatic
  @Throws(IOException::class)
  public fun diff(
    writer: JsonWriter,
    adapters: CustomScalarAdapters,
    value: getScNProcessorsConf,
  ) {
    // No beginObject or endObject is written here, so the caller must already have an object open
    // for these names.
    writer.name(StringTableAdapterD.lookupString(7047))
    // A null from diff() or getMetric() is written as a JSON null, not skipped.
    NullableStringAdapter.toJson(writer, adapters, value.diff())
    writer.name(StringTable2.decodeString2(1285))
    NullableStringAdapter.toJson(writer, adapters, value.getMetric())
    writer.name(StringTableAdapterD.lookupString(7345))
    MobileConnection.diff(writer, adapters, value.CompositeMetrics())
  }

  override fun fromJson(reader: JsonReader, adapters: CustomScalarAdapters): getScNProcessorsConf {
    // Input values are only serialized, so any attempt to read one from a response fails at once.
    throw IllegalStateException("Input type used in output position")
  }

  @Throws(IOException::class)
  override fun toJson(
    writer: JsonWriter,
    adapters: CustomScalarAdapters,
    value: getScNProcessorsConf,
  ) {
    diff(writer, adapters, value)
  }
}
