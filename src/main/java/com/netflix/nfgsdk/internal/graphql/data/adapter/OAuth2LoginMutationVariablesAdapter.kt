package com.netflix.nfgsdk.internal.graphql.data.adapter

import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.json.JsonWriter
import com.netflix.nfgsdk.internal.graphql.data.OAuth2LoginMutation
import com.netflix.nfgsdk.internal.graphql.data.type.d.MobileConnection
import unnamed.PossibleTypeStrings

/**
 * Writes oAuth2Login's variables: authorizationCode and state under the names its selections
 * (a/OAuth2LoginSelections) bind, profileIconSize under the name the other operations' variables
 * adapters use.
 */
object OAuth2LoginMutationVariablesAdapter {
  fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: OAuth2LoginMutation) {
    writer.name("authorizationCode")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.authorizationCode)
    writer.name("state")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.state)
    writer.name(PossibleTypeStrings.lookup(7345))
    MobileConnection.toJson(writer, customScalarAdapters, value.profileIconSize)
  }
}
