/*
 * Sends a friendship invitation as a GraphQL mutation over the Apollo runtime, wrapping one input
 * value. Variables are written by SendInvitationVariablesAdapter from this whole object, and the
 * response is read through the adapter into Data. Data holds one root object with __typename and
 * one nullable member per possible outcome. Two instances with equal inputs compare equal and hash
 * alike.
 */
package com.netflix.nfgsdk.internal.graphql.data

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.netflix.nfgsdk.internal.graphql.data.c.DeviceBatteryMetrics
import com.netflix.nfgsdk.internal.graphql.data.adapter.SendInvitationVariablesAdapter
import com.netflix.nfgsdk.internal.graphql.data.type.PushNotificationsRegistrationType
import com.netflix.nfgsdk.internal.graphql.data.type.Mutation as SendInvitationResult
import unnamed.StringTable9
import com.netflix.nfgsdk.internal.graphql.data.a.CpuFrequencyMetricsCollector as CpuFrequencyMetricsCollectorSelections

class CpuFrequencyMetricsCollector(
  val input: PushNotificationsRegistrationType
) : Mutation<CpuFrequencyMetricsCollector.Data> {
  /**
   * The operation is known to the runtime only by this constant id, because document() never
   * returns.
   */
  override fun id(): String = "d5c87ce7-ea34-410d-977f-391e6fbee7a3"

  /**
   * Always throws, so any caller that asks for the query text fails here.
   */
  override fun document(): String =
    throw IllegalStateException("The query document was removed from this operation. Use generateQueryDocument.set(true) if you need it")

  override fun name(): String = "NgpFriendshipSendInvitation"

  /**
   * The whole operation, not just input, is handed to the adapter, which writes the variables into
   * the JSON writer.
   */
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    SendInvitationVariablesAdapter.getMetric(writer, customScalarAdapters, this)
  }

  override fun adapter(): Adapter<Data> = DeviceBatteryMetrics.CompositeMetrics.obj()

  // The root field name is kept in the string table.
  override fun rootField(): CompiledField = CompiledField.Builder(StringTable9.lookup(2837), SendInvitationResult.type)
    .selections(CpuFrequencyMetricsCollectorSelections.root)
    .build()

  /**
   * Only input is compared, since id, name and selections are the same for every instance.
   */
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is CpuFrequencyMetricsCollector) return false
    return input == other.input
  }

  override fun hashCode(): Int = input.hashCode()

  override fun toString(): String = "NgpFriendshipSendInvitationMutation(input=$input)"

  data class Data(
    val ngpFriendship_sendInvitation: NgpFriendship_sendInvitation
  ) : Mutation.Data

  /**
   * Each on* member is filled only when __typename names that outcome, so callers test them for
   * null to tell success from the five error kinds.
   */
  data class NgpFriendship_sendInvitation(
    val __typename: String,
    val onNGPFriendship_SendInvitationSuccess: OnNGPFriendship_SendInvitationSuccess?,
    val onNGPFriendship_DuplicateInvitationError: OnNGPFriendship_DuplicateInvitationError?,
    val onNGPFriendship_FriendshipAlreadyExistsError: OnNGPFriendship_FriendshipAlreadyExistsError?,
    val onNGPFriendship_SendInvitationError: OnNGPFriendship_SendInvitationError?,
    val onNGPFriendship_CurrentPlayerFriendshipLimitError: OnNGPFriendship_CurrentPlayerFriendshipLimitError?,
    val onNGPFriendship_AssociatedPlayerFriendshipLimitError: OnNGPFriendship_AssociatedPlayerFriendshipLimitError?
  )

  data class OnNGPFriendship_AssociatedPlayerFriendshipLimitError(
    val description: String?
  )

  data class OnNGPFriendship_CurrentPlayerFriendshipLimitError(
    val description: String?
  )

  data class OnNGPFriendship_DuplicateInvitationError(
    val description: String?
  )

  data class OnNGPFriendship_FriendshipAlreadyExistsError(
    val description: String?
  )

  data class OnNGPFriendship_SendInvitationError(
    val description: String?
  )

  /**
   * receiverId is nullable even on success, so callers must handle a missing value.
   */
  data class OnNGPFriendship_SendInvitationSuccess(
    val receiverId: String?
  )

  companion object
}
