/*
 * Writes the variables of a DeviceBatteryMetricsCollector operation as JSON name/value pairs and
 * refuses to read them back. toJson hands off to writeVariables, which writes nine entries in a
 * fixed order. Each writer.name call is followed at once by a value adapter, because JsonWriter
 * pairs a name with the next value written. Nullable entries go through nullable adapters. rows,
 * cols and the two image parameter objects are written without a null wrapper.
 */
package com.netflix.nfgsdk.internal.graphql.data.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.netflix.nfgsdk.internal.graphql.data.PinotGamesSdkMenuPageNewQuery as DeviceBatteryMetricsCollector
import com.netflix.nfgsdk.internal.graphql.data.type.adapter.DiscoveryClInputAdapter as DeepLinkInput
import com.netflix.nfgsdk.internal.graphql.data.type.adapter.PinotGameDetailPageInput_InputAdapter as SystemMetricsLogger
import unnamed._u6e3u6d0u6f7u6cdu6d0
import unnamed.u6c1u6c8u6cfu6d0u6f5u6f8u6e2u6e4u6cfu6d8_u6f3u6dcu6d8u6da
import unnamed.u6cbu6ecu6cbu6ccu6e6u6f6u6ccu6cbu6dau6ed
import unnamed.u6d0u6e6u6f1u6e0u6c1
import unnamed.u6e6u6f8u6f5_u6c1_u6e1u6d0
import unnamed.u6fau6f6u6c7u6f7u6d1u6ceu6d9u6ed

public object DeviceBatteryMetricsCollector_VariablesAdapter: Adapter<DeviceBatteryMetricsCollector> {
  override fun fromJson(reader: JsonReader, adapters: CustomScalarAdapters):
      DeviceBatteryMetricsCollector {
    // error() always throws IllegalStateException here, since this adapter only writes the
    // variables and never parses them.
    error("Input type used in output position")
  }

  public fun writeVariables(
    writer: JsonWriter,
    adapters: CustomScalarAdapters,
    value: DeviceBatteryMetricsCollector,
  ) {
    // Each key comes from a lookup call with a numeric argument. The key must be written before
    // its value, or the writer has no name to attach the value to.
    writer.name(u6fau6f6u6c7u6f7u6d1u6ceu6d9u6ed.`ےۺ۰_۱`(7018))
    // options may be null; obj().nullable() then writes null instead of an object.
    DeepLinkInput.obj().nullable().toJson(writer, adapters, value.options)
    writer.name(u6e6u6f8u6f5_u6c1_u6e1u6d0.`_۴ۙہ۰ۚۅۓ`(7406))
    // IntAdapter takes a non-null Int, so rows and cols must always have a value.
    IntAdapter.toJson(writer, adapters, value.rows)
    writer.name(u6d0u6e6u6f1u6e0u6c1.`ۇ۴ۡۙۀۋ۪ۡۏۘۃۙ`(7407))
    IntAdapter.toJson(writer, adapters, value.cols)
    writer.name(u6e6u6f8u6f5_u6c1_u6e1u6d0.`ۇ۴ۡۙۀۋ۪ۡۏۘۃۙ`(7409))
    // NullableStringAdapter writes JSON null for a null cursor or version, so the key is still
    // present in the output.
    NullableStringAdapter.toJson(writer, adapters, value.rowCursor)
    writer.name(u6cbu6ecu6cbu6ccu6e6u6f6u6ccu6cbu6dau6ed.`_۵_ۇۚ۷۵_`(7410))
    NullableStringAdapter.toJson(writer, adapters, value.entityCursor)
    writer.name(_u6e3u6d0u6f7u6cdu6d0.`_۱ۉۢۋۢ_ۑۡۉ_ے`(7411))
    NullableStringAdapter.toJson(writer, adapters, value.pageVersion)
    writer.name(u6c1u6c8u6cfu6d0u6f5u6f8u6e2u6e4u6cfu6d8_u6f3u6dcu6d8u6da.`ۥۖ۴`(7412))
    NullableStringAdapter.toJson(writer, adapters, value.sectionVersion)
    writer.name(u6e6u6f8u6f5_u6c1_u6e1u6d0.`__ۊ۟ۑ۷ۢۘ`(7413))
    // There is no nullable() wrapper here, so imageParamsForBoxart and imageParamsForAppIcon must
    // be non-null. obj() writes each one as a nested object through SystemMetricsLogger.
    SystemMetricsLogger.obj().toJson(writer, adapters, value.imageParamsForBoxart)
    writer.name(u6cbu6ecu6cbu6ccu6e6u6f6u6ccu6cbu6dau6ed.`ۇ۴ۡۙۀۋ۪ۡۏۘۃۙ`(7414))
    SystemMetricsLogger.obj().toJson(writer, adapters, value.imageParamsForAppIcon)
  }

  override fun toJson(
    writer: JsonWriter,
    adapters: CustomScalarAdapters,
    value: DeviceBatteryMetricsCollector,
  ) {
    writeVariables(writer, adapters, value)
  }
}
