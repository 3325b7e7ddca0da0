package com.netflix.nfgsdk.internal.graphql.data.adapter

import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.netflix.nfgsdk.internal.graphql.data.NpgPrivacySettingUpdateMutation
import com.netflix.nfgsdk.internal.graphql.data.type.adapter.DataPerformanceTraceReportedAdapter as PrivacySettingUpdateInput_InputAdapter
import unnamed.StringTable4

/**
 * Writes the mutation's one variable, the input object (NGPPlayerPrivacy_UpdatePrivacySettingInput:
 * the setting and its scope), through the tree's adapter of that input type.
 */
object PrivacySettingUpdateVariablesAdapter {
  fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: NpgPrivacySettingUpdateMutation) {
    writer.name(StringTable4.decodeString2(205))
    PrivacySettingUpdateInput_InputAdapter.obj().toJson(writer, customScalarAdapters, value.input)
  }
}
