/*
 * Describes one GraphQL mutation for the Apollo runtime. It pairs the input data with the hooks
 * the client calls to send the mutation and to decode the reply. A separate variables adapter
 * writes the input by reading this instance. The object adapter from adapter() turns the response
 * JSON into Data, and rootField() gives the compiled selection tree. document() always throws, so
 * the request can be identified only by id().
 */
package com.netflix.nfgsdk.internal.graphql.data

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.netflix.nfgsdk.internal.graphql.data.a.RejectInvitationSelections as NgpFriendshipRejectInvitationSelections
import com.netflix.nfgsdk.internal.graphql.data.adapter.ResponseAdapters as NgpFriendshipRejectInvitationResponseAdapter
import com.netflix.nfgsdk.internal.graphql.data.adapter.NgpFriendshipRejectInvitationVariablesAdapter
import com.netflix.nfgsdk.internal.graphql.data.type.Mutation as MutationType
import com.netflix.nfgsdk.internal.graphql.data.type.NetflixTraceCategory as NgpFriendshipRejectInvitationInput
import unnamed.PossibleTypeStrings

public data class NgpFriendshipRejectInvitationMutation(
  public val input: NgpFriendshipRejectInvitationInput,
) : Mutation<NgpFriendshipRejectInvitationMutation.Data> {
  /**
   * This throws IllegalStateException on every call, so no caller may depend on getting the query
   * text from this class.
   */
  public override fun document(): String =
      error("The query document was removed from this operation. Use generateQueryDocument.set(true) if you need it")

  public override fun name(): String = "NgpFriendshipRejectInvitation"

  /**
   * This fixed identifier is what names the operation in a request, since document() yields no
   * text to send.
   */
  public override fun id(): String = "a86a4fd4-1bf0-4e16-8bcf-a5628cf6f410"

  public override fun adapter(): Adapter<Data> = NgpFriendshipRejectInvitationResponseAdapter.DataAdapter.obj()

  /**
   * The adapter receives this instance so it can read and write the input property; nothing else
   * is serialized here.
   */
  public override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters): Unit {
    NgpFriendshipRejectInvitationVariablesAdapter.serializeVariables(writer, customScalarAdapters, this)
  }

  // The root field name is looked up in the string table.
  public override fun rootField(): CompiledField = CompiledField.Builder(
      name = PossibleTypeStrings.lookup(2837),
      type = MutationType.type
    )
      .selections(selections = NgpFriendshipRejectInvitationSelections.selections)
      .build()

  public data class Data(
    public val ngpFriendship_rejectInvitation: NgpFriendship_rejectInvitation,
  ) : Mutation.Data

  /**
   * The three on* fields hold the possible result cases, and all three are nullable, so reading
   * code must handle the case where none is set. __typename tells which case the server returned.
   */
  public data class NgpFriendship_rejectInvitation(
    public val __typename: String,
    public val onNGPFriendship_RejectInvitationSuccess: OnNGPFriendship_RejectInvitationSuccess?,
    public val onNGPFriendship_InvitationNotFoundError: OnNGPFriendship_InvitationNotFoundError?,
    public val onNGPFriendship_RejectInvitationError: OnNGPFriendship_RejectInvitationError?,
  )

  /**
   * senderId is nullable even on success, so a successful reply does not promise a sender.
   */
  public data class OnNGPFriendship_RejectInvitationSuccess(
    public val senderId: String?,
  )

  public data class OnNGPFriendship_InvitationNotFoundError(
    public val description: String?,
  )

  public data class OnNGPFriendship_RejectInvitationError(
    public val description: String?,
  )

  public companion object
}
