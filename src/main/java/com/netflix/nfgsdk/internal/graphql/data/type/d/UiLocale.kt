package com.netflix.nfgsdk.internal.graphql.data.type.d

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.netflix.nfgsdk.internal.graphql.data.type.UserJourneyNode

/**
 * Adapter of the UserJourneyNode enum, which the GrowthInputNode input (type/JSONException) writes
 * through this name in CpuFrequencyMetricsCollector. Not in the tree: written in the shape of the
 * enum adapters beside it (ComposeViewOverlayManager).
 */
public object UiLocale : Adapter<UserJourneyNode> {
  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UserJourneyNode {
    val __value = reader.nextString()!!
    return UserJourneyNode.safeValueOf(__value)
  }

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: UserJourneyNode,
  ) {
    writer.value(value.rawValue)
  }
}
