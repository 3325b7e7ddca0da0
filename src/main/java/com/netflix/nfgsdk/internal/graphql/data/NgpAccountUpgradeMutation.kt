/*
 * Defines an Apollo GraphQL mutation that sends AccountUpgradeOptions and an optional locale and
 * reads back a signup flow state. Variables go out through VariablesSerializer. The response is
 * parsed by ResponseAdapter.DataAdapter into Data and then NgpAccountUpgrade. The operation is
 * identified by its fixed id rather than by query text.
 */
package com.netflix.nfgsdk.internal.graphql.data

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.netflix.nfgsdk.internal.graphql.data.adapter.NgpAccountUpgradeMutationResponseAdapter as ResponseAdapter
import com.netflix.nfgsdk.internal.graphql.data.adapter.NgpAccountUpgradeMutationVariablesAdapter as VariablesSerializer
import com.netflix.nfgsdk.internal.graphql.data.fragment.SignupFlowState
import com.netflix.nfgsdk.internal.graphql.data.selections.GameArtwork as PresenceSelections
import com.netflix.nfgsdk.internal.graphql.data.type.AccountUpgradeOptions
import com.netflix.nfgsdk.internal.graphql.data.type.Mutation as MutationType
import unnamed.StringTableAdapterB

data class NgpAccountUpgradeMutation(
  val options: AccountUpgradeOptions,
  val locale: String?
) : Mutation<NgpAccountUpgradeMutation.Data> {
  override fun id(): String = "d9234799-a38e-4ae1-bfd7-361698a5e4b0"

  /**
   * Calling this always throws IllegalStateException, so senders must rely on id() instead of the
   * query text.
   */
  override fun document(): String =
      error("The query document was removed from this operation. Use generateQueryDocument.set(true) if you need it")

  override fun name(): String = "NgpAccountUpgrade"

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    VariablesSerializer.write(writer, customScalarAdapters, this)
  }

  /**
   * obj() wraps the field adapter so it reads and writes a whole JSON object.
   */
  override fun adapter(): Adapter<Data> = ResponseAdapter.DataAdapter.obj()

  /**
   * The root field name is looked up from the string table by index, and its selections come from
   * PresenceSelections.getRoot().
   */
  override fun rootField(): CompiledField = CompiledField.Builder(
      name = StringTableAdapterB.decode(2837),
      type = MutationType.type
          ).selections(PresenceSelections.getRoot()).build()

  data class Data(
    @Deprecated(message = "Experimental")
    val ngpAccountUpgrade: NgpAccountUpgrade?
  ) : Mutation.Data

  /**
   * __typename holds the GraphQL type name the server reports for this object.
   */
  data class NgpAccountUpgrade(
    val __typename: String,
    val signupFlowState: SignupFlowState
  )

  companion object
}
