package com.netflix.nfgsdk.internal.graphql.data.adapter

import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.netflix.nfgsdk.internal.graphql.data.CurrentGameBillboardQuery
import com.netflix.nfgsdk.internal.graphql.data.type.adapter.PinotGameDetailPageInput_InputAdapter

/**
 * Writes the billboard query's one variable, the image params, under the name its selections
 * (`a/CurrentPlatformGameSelections`) bind, into the object the caller opened.
 */
object CurrentGameBillboardQueryVariablesAdapter {
  fun serializeVariables(writer: JsonWriter, adapters: CustomScalarAdapters, value: CurrentGameBillboardQuery) {
    writer.name("imageParamsForAnimatedGameBillboard")
    PinotGameDetailPageInput_InputAdapter.obj().toJson(writer, adapters, value.imageParamsForAnimatedGameBillboard)
  }
}
