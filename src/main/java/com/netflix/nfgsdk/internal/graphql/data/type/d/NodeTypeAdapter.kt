package com.netflix.nfgsdk.internal.graphql.data.type.d

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.netflix.nfgsdk.internal.graphql.data.type.ParseError

/**
 * Adapter of the node-type enum (type/ParseError), which the GrowthInputNode input
 * (type/JSONException) writes as nodeType through this name in CpuFrequencyMetricsCollector. Not
 * in the tree: written in the shape of the enum adapters beside it (ComposeViewOverlayManager).
 */
public object NodeTypeAdapter : Adapter<ParseError> {
  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ParseError {
    val __value = reader.nextString()!!
    return ParseError.safeValueOf(__value)
  }

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: ParseError,
  ) {
    writer.value(value.value)
  }
}
