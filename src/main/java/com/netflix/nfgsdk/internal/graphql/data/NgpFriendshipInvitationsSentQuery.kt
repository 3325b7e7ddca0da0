/*
 * Describes a GraphQL query, with no arguments, for the friendship invitations the current player
 * has sent. Like the other operations here, it is known by its fixed id and name. The response
 * adapter fills the nested Data classes, and each receiver's details come from the shared
 * PlayerFields fragment.
 */
package com.netflix.nfgsdk.internal.graphql.data

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.netflix.nfgsdk.internal.graphql.data.adapter.NgpFriendshipInvitationsSentQueryResponseAdapter
import com.netflix.nfgsdk.internal.graphql.data.fragment.PlayerFields
import com.netflix.nfgsdk.internal.graphql.data.type.QueryRootType
import unnamed.StringTable6

/**
 * A plain class rather than a data class, so two instances are equal only when they are the same
 * object.
 */
public class NgpFriendshipInvitationsSentQuery() : Query<NgpFriendshipInvitationsSentQuery.Data> {
  public override fun document(): String =
      error("The query document was removed from this operation. Use generateQueryDocument.set(true) if you need it")

  public override fun id(): String = OPERATION_ID

  public override fun name(): String = OPERATION_NAME

  /**
   * The query takes no variables, so nothing is written to the writer.
   */
  public override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters): Unit {
  }

  public override fun adapter(): Adapter<Data> = NgpFriendshipInvitationsSentQueryResponseAdapter.Data.obj()

  public override fun rootField(): CompiledField =
      CompiledField.Builder(
        name = StringTable6.getString(2837),
        type = QueryRootType.type
      ).selections(com.netflix.nfgsdk.internal.graphql.data.selections.NgpFriendshipInvitationsSentQuerySelections.rootSelections()
      ).build()

  public data class Data(
    public val ngpCurrentPlayer: NgpCurrentPlayer?,
  ) : Query.Data

  public data class FriendshipSentInvitation(
    val createdAt: Any,
    val receiver: Receiver,
  )

  /**
   * The list itself is never null, but any entry in it may be null, so callers must skip or handle
   * missing invitations; createdAt is typed Any, so callers must cast it themselves.
   */
  public data class OnNGPCurrentPlayer(
    val id: String,
    val friendshipSentInvitations: List<FriendshipSentInvitation?>,
  )

  public data class NgpCurrentPlayer(
    public val __typename: String,
    public val onNGPCurrentPlayer: OnNGPCurrentPlayer,
  )

  public data class Receiver(
    public val __typename: String,
    public val playerFields: PlayerFields,
  )

  public companion object {
    public const val OPERATION_ID: String = "491d7026-b6bf-4918-9e0c-bc76544691b3"

    public const val OPERATION_NAME: String = "NgpFriendshipInvitationsSent"
  }
}
