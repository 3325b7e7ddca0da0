package com.netflix.nfgsdk.internal.graphql.data.adapter

import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonWriter
import com.netflix.nfgsdk.internal.graphql.data.RefreshAccountQuery
import com.netflix.nfgsdk.internal.graphql.data.type.d.MobileConnection
import unnamed.PossibleTypeStrings

/**
 * Writes RefreshAccount's one variable, profileIconSize, under the name the other operations'
 * variables adapters use for it (ConnectionInputAdapter, MobileConnectionOperation_VariablesAdapter).
 */
object RefreshAccountQuery_VariablesAdapter {
  fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: RefreshAccountQuery) {
    writer.name(PossibleTypeStrings.lookup(7345))
    MobileConnection.toJson(writer, customScalarAdapters, value.profileIconSize)
  }
}
