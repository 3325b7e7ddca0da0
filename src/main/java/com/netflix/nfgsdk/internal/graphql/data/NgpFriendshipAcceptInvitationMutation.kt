/*
 * Defines the GraphQL mutation that accepts a friendship invitation, with a fixed id and name and
 * one input object as its variable. The Apollo runtime writes that input through
 * serializeVariables, builds the root field from the selection set, and decodes the reply into
 * Data with the adapter from adapter(). The reply holds one result object: a __typename plus five
 * nullable branches, one success branch with a sender id and four error branches with a
 * description. Equality and hashing depend only on input.
 */
package com.netflix.nfgsdk.internal.graphql.data

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.netflix.nfgsdk.internal.graphql.data.c.CpuMetricsCollectorInitializer as NgpFriendshipAcceptInvitationMutationResponseAdapter
import com.netflix.nfgsdk.internal.graphql.data.adapter.NgpFriendshipAcceptInvitationMutationVariablesAdapter
import com.netflix.nfgsdk.internal.graphql.data.a.checkNotNull as NgpFriendshipAcceptInvitationMutationSelections
import com.netflix.nfgsdk.internal.graphql.data.type.Mutation as MutationType
import com.netflix.nfgsdk.internal.graphql.data.type.PlatformPlatformImpl as NgpFriendshipAcceptInvitationInput
import java.io.IOException
import unnamed.StringTable6

class NgpFriendshipAcceptInvitationMutation(
  val input: NgpFriendshipAcceptInvitationInput
) : Mutation<NgpFriendshipAcceptInvitationMutation.Data> {
  /**
   * Every instance returns this same id whatever its input, so only input varies between requests.
   */
  override fun id(): String = "8f996549-3032-4f2f-b8c3-37a8163317e8"

  override fun name(): String = "NgpFriendshipAcceptInvitation"

  /**
   * error() throws IllegalStateException with this message on every call, so no caller can get the
   * query text from this class.
   */
  override fun document(): String = error("The query document was removed from this operation. Use generateQueryDocument.set(true) if you need it")

  /**
   * The root field is typed as the schema Mutation type, and putMetric() supplies the fields
   * requested under it.
   */
  override fun rootField(): CompiledField = CompiledField.Builder(
    StringTable6.lookup(2837),
    MutationType.type
  )
  .selections(NgpFriendshipAcceptInvitationMutationSelections.putMetric())
  .build()

  override fun adapter(): Adapter<Data> = NgpFriendshipAcceptInvitationMutationResponseAdapter.AcceptInvitation.obj()

  @Throws(IOException::class)
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    // Variable writing is handed to the variables adapter with this instance; an IOException from
    // the writer passes up to the caller.
    NgpFriendshipAcceptInvitationMutationVariablesAdapter.serializeVariables(writer, customScalarAdapters, this)
  }

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is NgpFriendshipAcceptInvitationMutation) return false
    // input is the only field compared, which keeps equals consistent with hashCode below.
    if (input != other.input) return false
    return true
  }

  override fun hashCode(): Int {
    return input.hashCode()
  }

  override fun toString(): String {
    val result = StringBuilder("NgpFriendshipAcceptInvitationMutation(")
      result.append("input=") .append(input)
    result.append(')')
    return result.toString()
  }

  companion object

  data class Data(
    val ngpFriendship_acceptInvitation: NgpFriendship_acceptInvitation
  ) : Mutation.Data

  /**
   * All five branches are nullable, so a caller must null-check each one and can use __typename to
   * see which type came back.
   */
  data class NgpFriendship_acceptInvitation(
    val __typename: String,
    val onNGPFriendship_AcceptInvitationSuccess: OnNGPFriendship_AcceptInvitationSuccess?,
    val onNGPFriendship_InvitationNotFoundError: OnNGPFriendship_InvitationNotFoundError?,
    val onNGPFriendship_AcceptInvitationError: OnNGPFriendship_AcceptInvitationError?,
    val onNGPFriendship_CurrentPlayerFriendshipLimitError: OnNGPFriendship_CurrentPlayerFriendshipLimitError?,
    val onNGPFriendship_AssociatedPlayerFriendshipLimitError: OnNGPFriendship_AssociatedPlayerFriendshipLimitError?
  )

  /**
   * senderId is nullable even on the success branch.
   */
  data class OnNGPFriendship_AcceptInvitationSuccess(
    val senderId: String?
  )

  data class OnNGPFriendship_InvitationNotFoundError(
    val description: String?
  )

  data class OnNGPFriendship_AcceptInvitationError(
    val description: String?
  )

  data class OnNGPFriendship_CurrentPlayerFriendshipLimitError(
    val description: String?
  )

  data class OnNGPFriendship_AssociatedPlayerFriendshipLimitError(
    val description: String?
  )
}
