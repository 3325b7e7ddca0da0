/*
 * Writes the handle lookup's single variable: a name from the string table, then the handle input
 * object.
 */
package com.netflix.nfgsdk.internal.graphql.data.adapter

import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.netflix.nfgsdk.internal.graphql.data.CpuFrequencyMetricsCollectorInitializer as NgpPlayerByHandleQuery
import com.netflix.nfgsdk.internal.graphql.data.type.adapter.WiredConnectionAdapter as NGPPlayerInput_InputAdapter
import unnamed.StringTable8

/** The variables of NgpPlayerByHandle: the player input (its handle) under the variable the selections name. */
object NgpPlayerByHandleQueryVariablesAdapter {
  fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: NgpPlayerByHandleQuery) {
    writer.name(StringTable8.lookup(4207))
    // obj() wraps the input adapter so its fields are written between an opening and a closing
    // brace.
    NGPPlayerInput_InputAdapter.obj().toJson(writer, customScalarAdapters, value.handle)
  }
}
