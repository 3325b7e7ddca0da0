package com.netflix.nfgsdk.internal.graphql.data.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.netflix.nfgsdk.internal.graphql.data.NpgPrivacySettingUpdateMutation
import com.netflix.nfgsdk.internal.graphql.data.type.DataPerformanceTraceReported as PrivacySettingUpdateInput
import com.netflix.nfgsdk.internal.graphql.data.type.adapter.ClosedAdapter
import unnamed.StringTable4
import unnamed._u6d7u6ea_u6f1u6f7u6e2u6c1u6fau6cau6d6_u6ffu6f8u6efu6f5
import unnamed.u6e6u6f8u6f5_u6c1_u6e1u6d0

/**
 * Writes the mutation's one variable, the input object (NGPPlayerPrivacy_UpdatePrivacySettingInput:
 * the setting and its scope), under the names the input type's own adapter uses.
 */
object PrivacySettingUpdateVariablesAdapter {
  fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: NpgPrivacySettingUpdateMutation) {
    writer.name(StringTable4.decodeString2(205))
    PrivacySettingUpdateInput_InputAdapter.obj().toJson(writer, customScalarAdapters, value.input)
  }

  object PrivacySettingUpdateInput_InputAdapter : Adapter<PrivacySettingUpdateInput> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PrivacySettingUpdateInput {
      throw IllegalStateException("Input type used in output position")
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PrivacySettingUpdateInput) {
      writer.name(_u6d7u6ea_u6f1u6f7u6e2u6c1u6fau6cau6d6_u6ffu6f8u6efu6f5.`__ۊ۟ۑ۷ۢۘ`(7052))
      StringAdapter.toJson(writer, customScalarAdapters, value.setting)
      writer.name(u6e6u6f8u6f5_u6c1_u6e1u6d0.`__ۊ۟ۑ۷ۢۘ`(6557))
      ClosedAdapter.toJson(writer, customScalarAdapters, value.scope)
    }
  }
}
