/*
 * Describes a GraphQL mutation with no inputs whose reply holds a required codeChallenge plus
 * nullable state and authorize_url strings, nested under a typed oAuth2PKCEInit object. Apollo
 * Kotlin parses the reply with the adapter from adapter() and takes the selection tree for the
 * mutation root from rootField(). name() and id() return the companion constants.
 */
package com.netflix.nfgsdk.internal.graphql.data

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.netflix.nfgsdk.internal.graphql.data.c.dumpExlusiveSessions as OAuth2PKCEMutation_ResponseAdapter
import com.netflix.nfgsdk.internal.graphql.data.a.DeviceBatteryMetricsCollector1 as OAuth2PKCEMutationSelections
import com.netflix.nfgsdk.internal.graphql.data.type.Mutation as MutationRoot
import unnamed.StringTable5

/**
 * As a plain class with no properties, it compares by identity, not by content.
 */
class OAuth2PKCEMutation : Mutation<OAuth2PKCEMutation.Data> {
  override fun document(): String =
      error("The query document was removed from this operation. Use generateQueryDocument.set(true) if you need it")

  override fun name(): String = OPERATION_NAME

  override fun id(): String = OPERATION_ID

  /**
   * obj() turns the aliased getMetric adapter into an object adapter for the response data.
   */
  override fun adapter(): Adapter<Data> = OAuth2PKCEMutation_ResponseAdapter.getMetric.obj()

  override fun rootField(): CompiledField {
    return CompiledField.Builder(
      name = StringTable5.getString(2837),
      type = MutationRoot.type
    ).selections(OAuth2PKCEMutationSelections.putMetric()).build()
  }

  // This operation has no variables to write.
  override fun serializeVariables(writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters) {
  }

  /**
   * oAuth2PKCEInit is not nullable, so every Data value holds an init result.
   */
  data class Data(
    val oAuth2PKCEInit: OAuth2PKCEInit
  ) : Mutation.Data

  data class OAuth2PKCEInit(
    val __typename: String,
    val onOAuth2PKCEInitOutcome: OnOAuth2PKCEInitOutcome
  )

  /**
   * Only codeChallenge is guaranteed, so callers must handle a null state or authorize_url.
   */
  data class OnOAuth2PKCEInitOutcome(
    val codeChallenge: String,
    val state: String?,
    val authorize_url: String?
  )

  companion object {
    const val OPERATION_ID: String = "0cce3d94-fa3a-4227-b32b-7f2ba335d119"

    const val OPERATION_NAME: String = "OAuth2PKCE"
  }
}
