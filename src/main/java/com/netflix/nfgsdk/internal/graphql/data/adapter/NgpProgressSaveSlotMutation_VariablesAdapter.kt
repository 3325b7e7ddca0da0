package com.netflix.nfgsdk.internal.graphql.data.adapter

import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonWriter
import com.netflix.nfgsdk.internal.graphql.data.NgpProgressSaveSlotMutation
import unnamed.StringTable8

/**
 * Writes the four variables under the names the selections bind: slot name, snapshot id, crc and
 * the base64 data; the nullable two are written as null when absent.
 */
object NgpProgressSaveSlotMutation_VariablesAdapter {
  fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
      value: NgpProgressSaveSlotMutation) {
    writer.name(StringTable8.lookup(6677))
    StringAdapter.toJson(writer, customScalarAdapters, value.slotName)
    writer.name(StringTable8.lookup(6678))
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.snapShotId)
    writer.name(StringTable8.lookup(6683))
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.crc)
    writer.name(StringTable8.lookup(6686))
    StringAdapter.toJson(writer, customScalarAdapters, value.base64Data)
  }
}
