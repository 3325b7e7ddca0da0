package com.netflix.nfgsdk.internal.graphql.data.adapter

import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.netflix.nfgsdk.internal.graphql.data.NgpSdkConfigQuery
import com.netflix.nfgsdk.internal.graphql.data.type.d.ParseError as NgpSdkConfigParams_InputAdapter

/**
 * Writes the query's one variable under the name its selections bind (`params`); a null params is
 * written as null. Written from NgpSdkConfigQuery's call, in the shape of the variables adapters
 * beside it; the input object goes through the tree's adapter for NGPSdkConfigParams.
 */
object NgpSdkConfigQueryVariablesAdapter {
  fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: NgpSdkConfigQuery) {
    writer.name("params")
    NgpSdkConfigParams_InputAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.params)
  }
}
