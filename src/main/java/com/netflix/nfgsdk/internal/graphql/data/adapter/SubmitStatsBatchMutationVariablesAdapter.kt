package com.netflix.nfgsdk.internal.graphql.data.adapter

import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.netflix.nfgsdk.internal.graphql.data.SubmitStatsBatchMutation
import com.netflix.nfgsdk.internal.graphql.data.type.adapter.NGPStat_SubmitStatValueAsIntInput_InputAdapter
import unnamed.StringTable8

/**
 * Writes the mutation's one variable, statsArray, under the name its selections bind.
 */
object SubmitStatsBatchMutationVariablesAdapter {
  fun serializeVariables(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: SubmitStatsBatchMutation,
  ) {
    writer.name(StringTable8.lookup(7111))
    NGPStat_SubmitStatValueAsIntInput_InputAdapter.obj().nullable().list()
        .toJson(writer, customScalarAdapters, value.statsArray)
  }
}
