/*
 * Defines the GraphQL query named "NgpFriendshipInvitationsReceived". It takes no variables and
 * reads the current player's id and the friendship invitations that player has received. adapter()
 * turns the JSON response into Data, and rootField() lists the fields selected under the data
 * root. Each invitation's sender is built from four fragment types, one each for player, presence,
 * social-evidence and block fields.
 */
package com.netflix.nfgsdk.internal.graphql.data

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.netflix.nfgsdk.internal.graphql.data.fragment.canSendEvent
import com.netflix.nfgsdk.internal.graphql.data.fragment.getLatestDiff
import com.netflix.nfgsdk.internal.graphql.data.fragment.getSession
import com.netflix.nfgsdk.internal.graphql.data.fragment.sendPriority
import com.netflix.nfgsdk.internal.graphql.data.type.AchievementsRepo

class CpuFrequencyMetrics(): Query<CpuFrequencyMetrics.Data> {
  /**
   * Always throws, so only id() can identify this operation to a server.
   */
  override fun document(): String =
      error("The query document was removed from this operation. Use generateQueryDocument.set(true) if you need it")

  override fun id(): String =
      "d94192ee-594b-49f1-a35f-97cc748d592e"

  override fun name(): String =
      "NgpFriendshipInvitationsReceived"

  override fun adapter(): Adapter<Data> =
      com.netflix.nfgsdk.internal.graphql.data.c.rewind.putMetric.obj()

  override fun serializeVariables(writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters): Unit {
    // This operation has no variables.
  }

  /**
   * The selection tree here must match the shape the adapter parses into Data, OnNGPCurrentPlayer
   * and Sender.
   */
  override fun rootField(): CompiledField = CompiledField.Builder(
      name = "data",
      type = AchievementsRepo.type
    )
      .selections(com.netflix.nfgsdk.internal.graphql.data.a.CpuFrequencyMetrics.getMetric())
      .build()

  data class Data(
    val ngpCurrentPlayer: NgpCurrentPlayer?
  ) : Query.Data

  /**
   * Unlike the leaderboard query, onNGPCurrentPlayer is non-null, so a parsed NgpCurrentPlayer
   * always carries the player's id and invitations.
   */
  data class NgpCurrentPlayer(
    val __typename: String,
    val onNGPCurrentPlayer: OnNGPCurrentPlayer
  )

  data class OnNGPCurrentPlayer(
    val id: String,
    val friendshipReceivedInvitations: List<FriendshipReceivedInvitation>
  )

  data class FriendshipReceivedInvitation(
    val createdAt: Any,
    val readAt: Any?,
    val sender: Sender
  )

  /**
   * Holds the sender's data as four separate fragment objects, which are read through their own
   * properties and not as flat fields.
   */
  data class Sender(
    val __typename: String,
    val playerFields: canSendEvent,
    val presenceFields: sendPriority,
    val socialEvidenceFields: getSession,
    val blockFields: getLatestDiff
  )

  companion object
}
