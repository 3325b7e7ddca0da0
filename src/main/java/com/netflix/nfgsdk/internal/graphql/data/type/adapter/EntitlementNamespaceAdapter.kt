package com.netflix.nfgsdk.internal.graphql.data.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.netflix.nfgsdk.internal.graphql.data.type.AppView

/**
 * Converts AppView (the schema's NGPFeature_Namespace) to and from its raw value (written from the
 * SDK config response adapter's calls); unknown values read as UNKNOWN__.
 */
object EntitlementNamespaceAdapter : Adapter<AppView> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AppView =
      AppView.safeValueOf(reader.nextString()!!)

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: AppView) {
    writer.value(value.value)
  }
}
