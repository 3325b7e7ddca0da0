/*
 * Serializes a LeaderboardOption input into up to four keys, written in this order: appVersion,
 * appVersionState, osVersion, sdkVersion. Each key appears only when its Optional is Present. The
 * three version strings share NullableStringAdapter, while the state value is written by
 * CompositeMetricsCollectorBuilder made nullable. Deserialization is unsupported and throws.
 */
package com.netflix.nfgsdk.internal.graphql.data.type.d

import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.optional
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.netflix.nfgsdk.internal.graphql.data.type.LeaderboardOption
import com.netflix.nfgsdk.internal.graphql.data.type.AppVersionState

object OsVersion : Adapter<LeaderboardOption> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): LeaderboardOption {
    // Output parsing is refused because this type is input-only.
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: LeaderboardOption,
  ) {
    // If only appVersion and osVersion are Present, the output holds just those two keys. Unset
    // fields never appear, not even as null.
    if (value.appVersion is Optional.Present<*>) {
      writer.name("appVersion")
      NullableStringAdapter.optional().toJson(writer, customScalarAdapters, value.appVersion as Optional.Present<String?>)
    }
    if (value.appVersionState is Optional.Present<*>) {
      writer.name("appVersionState")
      // CompositeMetricsCollectorBuilder serves as the value adapter for AppVersionState. Its
      // nullable wrapper lets Present(null) write null without calling that adapter.
      CompositeMetricsCollectorBuilder.nullable().optional().toJson(writer, customScalarAdapters, value.appVersionState as Optional.Present<AppVersionState?>)
    }
    if (value.osVersion is Optional.Present<*>) {
      writer.name("osVersion")
      NullableStringAdapter.optional().toJson(writer, customScalarAdapters, value.osVersion as Optional.Present<String?>)
    }
    if (value.sdkVersion is Optional.Present<*>) {
      writer.name("sdkVersion")
      NullableStringAdapter.optional().toJson(writer, customScalarAdapters, value.sdkVersion as Optional.Present<String?>)
    }
  }
}
