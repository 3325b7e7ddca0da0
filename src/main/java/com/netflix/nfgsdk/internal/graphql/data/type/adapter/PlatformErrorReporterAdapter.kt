/*
 * Writes a PlatformErrorReporter input as JSON, one key per field, in a fixed order from
 * memoryInMB to nrdpDeviceModel; reading this type from JSON throws. Every field is an Optional
 * holding a nullable Int or String, and each is written only when Present, so an all-Absent value
 * produces no keys at all. Scalars go through NullableIntAdapter or NullableStringAdapter wrapped
 * by optional(), which unwraps the Present value before writing it. The caller must open the
 * enclosing object before toJson and close it afterwards.
 */
package com.netflix.nfgsdk.internal.graphql.data.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableIntAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.optional
import com.netflix.nfgsdk.internal.graphql.data.type.PlatformErrorReporter

public object PlatformErrorReporterAdapter : Adapter<PlatformErrorReporter> {
  public override fun fromJson(reader: JsonReader, adapters: CustomScalarAdapters): PlatformErrorReporter {
    error("Input type used in output position")
  }

  public override fun toJson(
    writer: JsonWriter,
    adapters: CustomScalarAdapters,
    value: PlatformErrorReporter,
  ) {
    // Example: memoryInMB = Present(4096) writes memoryInMB: 4096, Present(null) writes
    // memoryInMB: null, and Absent writes nothing.
    if (value.memoryInMB is Optional.Present<*>) {
      writer.name("memoryInMB")
      // The cast to Optional.Present<Int?> matches the type accepted by the adapter that
      // optional() returns; the enclosing is-check guarantees the cast succeeds.
      NullableIntAdapter.optional().toJson(writer, adapters, value.memoryInMB as Optional.Present<Int?>)
    }
    if (value.manufacturer is Optional.Present<*>) {
      writer.name("manufacturer")
      NullableStringAdapter.optional().toJson(writer, adapters, value.manufacturer as Optional.Present<String?>)
    }
    if (value.modelName is Optional.Present<*>) {
      writer.name("modelName")
      NullableStringAdapter.optional().toJson(writer, adapters, value.modelName as Optional.Present<String?>)
    }
    if (value.osApi is Optional.Present<*>) {
      writer.name("osApi")
      // osApi is an Int like memoryInMB, so it uses NullableIntAdapter; the other eight fields are
      // strings.
      NullableIntAdapter.optional().toJson(writer, adapters, value.osApi as Optional.Present<Int?>)
    }
    if (value.chipset is Optional.Present<*>) {
      writer.name("chipset")
      NullableStringAdapter.optional().toJson(writer, adapters, value.chipset as Optional.Present<String?>)
    }
    if (value.chipsetHardware is Optional.Present<*>) {
      writer.name("chipsetHardware")
      NullableStringAdapter.optional().toJson(writer, adapters, value.chipsetHardware as Optional.Present<String?>)
    }
    if (value.webViewPackageName is Optional.Present<*>) {
      writer.name("webViewPackageName")
      NullableStringAdapter.optional().toJson(writer, adapters, value.webViewPackageName as Optional.Present<String?>)
    }
    if (value.webViewVersionName is Optional.Present<*>) {
      writer.name("webViewVersionName")
      NullableStringAdapter.optional().toJson(writer, adapters, value.webViewVersionName as Optional.Present<String?>)
    }
    if (value.formFactor is Optional.Present<*>) {
      writer.name("formFactor")
      NullableStringAdapter.optional().toJson(writer, adapters, value.formFactor as Optional.Present<String?>)
    }
    if (value.nrdpDeviceModel is Optional.Present<*>) {
      writer.name("nrdpDeviceModel")
      NullableStringAdapter.optional().toJson(writer, adapters, value.nrdpDeviceModel as Optional.Present<String?>)
    }
  }
}
