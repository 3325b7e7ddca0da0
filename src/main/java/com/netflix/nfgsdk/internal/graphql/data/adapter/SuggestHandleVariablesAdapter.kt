package com.netflix.nfgsdk.internal.graphql.data.adapter

import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonWriter
import com.netflix.nfgsdk.internal.graphql.data.UpiSuggestHandleMutation

/**
 * Writes UpiSuggestHandleMutation's one variable (not in the tree under its name: written from the
 * operation's call, in the shape of the variables adapters beside it).
 */
public object SuggestHandleVariablesAdapter {
  public fun serializeVariables(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: UpiSuggestHandleMutation,
  ) {
    writer.name("prefetch")
    BooleanAdapter.toJson(writer, customScalarAdapters, value.prefetch)
  }
}
