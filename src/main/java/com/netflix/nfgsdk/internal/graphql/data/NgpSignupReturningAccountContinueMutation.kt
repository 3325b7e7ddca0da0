/*
 * Defines a persisted GraphQL mutation that continues a returning-account signup flow, named by
 * flowKey, with an optional locale. Its structure matches the other operations here. id() stands
 * in for the missing text, which document() refuses to give. The variables adapter writes both
 * properties. The response adapter fills Data, whose single nullable field holds the flow's next
 * state as a SignupFlowState fragment. rootField ties the Mutation type and a decoded field name
 * to the selection set.
 */
package com.netflix.nfgsdk.internal.graphql.data

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledType
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.netflix.nfgsdk.internal.graphql.data.adapter.SignupReturningAccountContinueResponseAdapter as NgpSignupReturningAccountContinueMutation_ResponseAdapter
import com.netflix.nfgsdk.internal.graphql.data.adapter.StringArgumentsOperationVariablesAdapter as NgpSignupReturningAccountContinueMutation_VariablesAdapter
import com.netflix.nfgsdk.internal.graphql.data.fragment.SignupFlowState
import com.netflix.nfgsdk.internal.graphql.data.selections.SocialPresenceSelections as NgpSignupReturningAccountContinueMutationSelections
import com.netflix.nfgsdk.internal.graphql.data.type.Mutation as MutationType
import unnamed.StringTable5

data class NgpSignupReturningAccountContinueMutation(
  val flowKey: String,
  val locale: String?
) : Mutation<NgpSignupReturningAccountContinueMutation.Data> {
  /**
   * Fixed operation id. The server resolves the mutation from this alone, since the text is not
   * sent.
   */
  override fun id(): String = "44030a05-2c68-4a21-abce-29df37d826c0"

  /**
   * Always throws IllegalStateException. Use id() to identify this mutation.
   */
  override fun document(): String =
      error("The query document was removed from this operation. Use generateQueryDocument.set(true) if you need it")

  override fun name(): String = "NgpSignupReturningAccountContinue"

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    // Writes flowKey and locale as the request variables. locale may be null.
    NgpSignupReturningAccountContinueMutation_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  /**
   * The response adapter is wrapped with obj() so that it reads the whole response object into
   * Data.
   */
  override fun adapter(): Adapter<Data> = NgpSignupReturningAccountContinueMutation_ResponseAdapter.ResponseDataAdapter.obj()

  override fun rootField(): CompiledField {
    // The cast throws ClassCastException if MutationType.type is not a CompiledType.
    val type = MutationType.type as CompiledType
    val fieldName = StringTable5.decodeString2(2837)
    return CompiledField.Builder(fieldName,
      type).selections(NgpSignupReturningAccountContinueMutationSelections.root()).build()
  }

  companion object

  /**
   * Null when the server returned no value for the mutation field.
   */
  data class Data(
    val ngpSignupReturningAccountContinue: NgpSignupReturningAccountContinue?
  ) : Mutation.Data

  /**
   * signupFlowState is non-null, so a present result always carries a flow state.
   */
  data class NgpSignupReturningAccountContinue(
    val __typename: String,
    val signupFlowState: SignupFlowState
  )
}
