/*
 * Defines a GraphQL mutation that sends one input object and reads back the result of removing a
 * player block. A caller writes the request variables with serializeVariables, reads the reply
 * with adapter(), and can get the compiled selection tree from rootField(). That tree is rooted at
 * MutationType.type, and its field name is looked up in StringTable9. The nested data classes
 * mirror a polymorphic reply: __typename names the concrete result type, and each nullable on…
 * field holds data only when the reply is of that type.
 */
package com.netflix.nfgsdk.internal.graphql.data

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.netflix.nfgsdk.internal.graphql.data.adapter.RemovePlayerBlockMutation_ResponseAdapter as NgpPlayerPrivacyRemoveBlockMutation_ResponseAdapter
import com.netflix.nfgsdk.internal.graphql.data.adapter.NgpPlayerPrivacyRemoveBlockMutation_VariablesAdapter
import com.netflix.nfgsdk.internal.graphql.data.a.CpuMetrics as NgpPlayerPrivacyRemoveBlockMutationSelections
import com.netflix.nfgsdk.internal.graphql.data.type.Mutation as MutationType
import com.netflix.nfgsdk.internal.graphql.data.type.TimeInMsInput as RemovePlayerBlockInput
import unnamed.StringTable9

data class NgpPlayerPrivacyRemoveBlockMutation(
  val input: RemovePlayerBlockInput
) : Mutation<NgpPlayerPrivacyRemoveBlockMutation.Data> {
  /**
   * This fixed id is the only identifier this class supplies for the operation, because document()
   * yields no query text.
   */
  override fun id(): String = "57daddb0-abe2-422d-8934-be535b09360a"

  /**
   * error() throws IllegalStateException on every call, so no caller can get the query string from
   * this class.
   */
  override fun document(): String =
    error("The query document was removed from this operation. Use generateQueryDocument.set(true) if you need it")

  override fun name(): String = "NgpPlayerPrivacyRemoveBlock"

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    // The variables adapter gets the whole mutation object, so it reads input from it and not from
    // a separate argument.
    NgpPlayerPrivacyRemoveBlockMutation_VariablesAdapter.serializeVariables(writer, customScalarAdapters, this)
  }

  /**
   * obj() wraps the Data adapter so that it reads and writes Data as a JSON object.
   */
  override fun adapter(): Adapter<Data> = NgpPlayerPrivacyRemoveBlockMutation_ResponseAdapter.Data.obj()

  override fun rootField(): CompiledField {
    val type = MutationType.type
    // The field name comes from a string table by index, so changing the index changes the root
    // field this tree describes.
    val name = StringTable9.lookup(2837)
    return CompiledField.Builder(name, type)
      .selections(NgpPlayerPrivacyRemoveBlockMutationSelections.diff())
      .build()
  }

  public data class Data(
    val ngpPlayerPrivacy_removePlayerBlock: NgpPlayerPrivacy_removePlayerBlock
  ) : Mutation.Data

  /**
   * __typename decides which of the two branches below is filled; a reply of any other type leaves
   * both null.
   */
  public data class NgpPlayerPrivacy_removePlayerBlock(
    public val __typename: String,
    public val onNGPPlayerPrivacy_RemovePlayerBlockSuccess: OnNGPPlayerPrivacy_RemovePlayerBlockSuccess?,
    public val onNGPPlayerPrivacy_PlayerBlockNotFoundError: OnNGPPlayerPrivacy_PlayerBlockNotFoundError?
  )

  public data class OnNGPPlayerPrivacy_RemovePlayerBlockSuccess(
    public val unblockedId: String?
  )

  public data class OnNGPPlayerPrivacy_PlayerBlockNotFoundError(
    public val description: String?
  )

  companion object
}
