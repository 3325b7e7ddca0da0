package com.netflix.nfgsdk.internal.graphql.data.adapter

import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.json.JsonWriter
import com.netflix.nfgsdk.internal.graphql.data.GrowthPlayerSupportUrlMutation

/**
 * Writes the help URL mutation's variables as its selections bind them: "input" (game id and the
 * versions that are present) and "contextInput" when one is set (never, as the mutation holds it).
 */
object GrowthPlayerSupportUrlMutationVariablesAdapter {
    fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GrowthPlayerSupportUrlMutation) {
        writer.name("input")
        writer.beginObject()
        writer.name("gameId")
        IntAdapter.toJson(writer, customScalarAdapters, value.input.gameId)
        (value.input.appVersion as? Optional.Present)?.let {
            writer.name("appVersion")
            NullableStringAdapter.toJson(writer, customScalarAdapters, it.value)
        }
        (value.input.sdkVersion as? Optional.Present)?.let {
            writer.name("sdkVersion")
            NullableStringAdapter.toJson(writer, customScalarAdapters, it.value)
        }
        writer.endObject()
    }
}
