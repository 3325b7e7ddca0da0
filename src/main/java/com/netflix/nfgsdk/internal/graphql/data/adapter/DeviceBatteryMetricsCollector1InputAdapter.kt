/*
 * Writes a DeviceBatteryMetricsCollector1 input value as three named string fields into a JSON
 * object the caller has already opened, and refuses to read one. toJson only forwards to write,
 * which emits one required string and then two nullable ones, in a fixed order.
 */
package com.netflix.nfgsdk.internal.graphql.data.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.netflix.nfgsdk.internal.graphql.data.DeviceBatteryMetricsCollector1
import unnamed.StringTable3
import unnamed.StringTableAdapterC
import unnamed.StringTableAdapterF

object DeviceBatteryMetricsCollector1InputAdapter : Adapter<DeviceBatteryMetricsCollector1> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): DeviceBatteryMetricsCollector1 {
    // Input types only travel toward the server, so any decode attempt fails at once with
    // IllegalStateException.
    error("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: DeviceBatteryMetricsCollector1
  ) {
    write(writer, customScalarAdapters, value)
  }

  @JvmStatic
  fun write(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: DeviceBatteryMetricsCollector1
  ) {
    // Each field name is looked up by index in a string table; the required value goes through
    // StringAdapter, which takes a non-null String.
    writer.name(StringTableAdapterF.lookupName2(4383))
    StringAdapter.toJson(writer, customScalarAdapters, value.getRequiredValue())
    writer.name(StringTable3.decodeString2(6698))
    // NullableStringAdapter writes JSON null for a missing value, so both optional names are still
    // emitted after the required one.
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.getFirstOptionalValue())
    writer.name(StringTableAdapterC.lookupName2(4157))
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.getSecondOptionalValue())
  }
}
