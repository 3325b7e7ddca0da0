package com.netflix.nfgsdk.internal.graphql.data.adapter

import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonWriter
import com.netflix.nfgsdk.internal.graphql.data.CreateAutoLoginTokenMutation
import unnamed.StringTableAdapterA

/** Writes the mutation's one variable, the token scope, under the name its selections bind (6558). */
object CreateAutoLoginTokenMutationVariablesAdapter {
    fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CreateAutoLoginTokenMutation) {
        writer.name(StringTableAdapterA.decode(6558))
        writer.value(value.tokenScope.rawValue)
    }
}
