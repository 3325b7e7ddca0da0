/*
 * Describes the oAuth2Login GraphQL mutation, which takes an authorization code, a state value and
 * a profile icon size and returns an account built from the shared AccountFields fragment. Each
 * instance carries its own variable values. serializeVariables hands the instance to a variables
 * adapter, while adapter() parses the response into the nested data classes. The operation text is
 * not kept, so document() always throws.
 */
package com.netflix.nfgsdk.internal.graphql.data

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.netflix.nfgsdk.internal.graphql.data.adapter.OAuth2LoginMutation_ResponseAdapter as OAuth2LoginMutationResponseAdapter
import com.netflix.nfgsdk.internal.graphql.data.adapter.OAuth2LoginMutationVariablesAdapter
import com.netflix.nfgsdk.internal.graphql.data.fragment.AccountFields
import com.netflix.nfgsdk.internal.graphql.data.a.OAuth2LoginSelections as OAuth2LoginMutationSelections
import com.netflix.nfgsdk.internal.graphql.data.type.Mutation as MutationType
import com.netflix.nfgsdk.internal.graphql.data.type.ProfileIconSize

import java.io.IOException

import unnamed.StringTableAdapterA

@Suppress("unused")
public data class OAuth2LoginMutation(
  public val authorizationCode: String?,
  public val state: String?,
  public val profileIconSize: ProfileIconSize,
) : Mutation<OAuth2LoginMutation.Data> {
  public override fun document(): String =
      error("The query document was removed from this operation. Use generateQueryDocument.set(true) if you need it")

  public override fun name(): String = "oAuth2Login"

  public override fun id(): String = "725bfa28-a2c1-4896-ae2d-b81d4fa5b4c4"

  public override fun adapter(): Adapter<Data> = OAuth2LoginMutationResponseAdapter.Data.obj()

  // Root field of the operation; its name comes from the string table.
  public override fun rootField(): CompiledField = CompiledField.Builder(
    StringTableAdapterA.getString(2837),
    MutationType.type,
  ).selections(OAuth2LoginMutationSelections.selections()).build()

  /**
   * Passes this whole instance to the variables adapter, which reads the values from it; an
   * IOException raised while writing JSON propagates to the caller.
   */
  @Throws(IOException::class)
  public override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) =
      OAuth2LoginMutationVariablesAdapter.serializeVariables(writer, customScalarAdapters, this)

  public data class Data(
    public val oAuth2Login: OAuth2Login,
  ) : Mutation.Data

  /**
   * Unlike the notifications query, every level of this result is non-null, so Data cannot
   * represent a response that lacks oAuth2Login, its outcome or the account.
   */
  public data class OAuth2Login(
    public val __typename: String,
    public val onOAuth2LoginOutcome: OnOAuth2LoginOutcome,
  )

  public data class OnOAuth2LoginOutcome(
    public val account: Account,
  )

  public data class Account(
    public val __typename: String,
    public val accountFields: AccountFields,
  )

  public companion object
}
