package com.netflix.nfgsdk.internal.graphql.data.adapter

import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonWriter
import com.netflix.nfgsdk.internal.graphql.data.DeleteSlotMutation
import unnamed.StringTable8

/**
 * Writes the two variables under the names the selections bind (slot name, then snapshot id,
 * which is written as null when absent).
 */
object DeleteSlotMutation_VariablesAdapter {
  fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: DeleteSlotMutation) {
    writer.name(StringTable8.lookup(6677))
    StringAdapter.toJson(writer, customScalarAdapters, value.slotName)
    writer.name(StringTable8.lookup(6678))
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.snapShotId)
  }
}
