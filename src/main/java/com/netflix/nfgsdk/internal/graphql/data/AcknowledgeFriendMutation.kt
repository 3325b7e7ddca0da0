/*
 * Defines an Apollo GraphQL mutation that sends a list of acknowledgement inputs and models the
 * typed reply. Apollo writes the inputs through the variables adapter in serializeVariables and
 * parses the reply into Data with DataAdapter. rootField attaches the generated selections for
 * Apollo's normalized cache. The reply field is polymorphic: __typename names the concrete result
 * type.
 */
package com.netflix.nfgsdk.internal.graphql.data

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.netflix.nfgsdk.internal.graphql.data.type.SummarizeCloudSaveDB as AcknowledgeFriendInput
import com.netflix.nfgsdk.internal.graphql.data.type.Mutation as MutationType
import unnamed.StringTableAdapterB

data class AcknowledgeFriendMutation(
  val input: List<AcknowledgeFriendInput>
) : Mutation<AcknowledgeFriendMutation.Data> {
  /**
   * This fixed id identifies the operation to the server, because document() supplies no query
   * text.
   */
  override fun id(): String = "a95e3de8-4fd6-40e9-85e9-2ed370f5677c"

  override fun name(): String = "acknowledgeFriend"

  /**
   * error() always throws IllegalStateException, so any caller that needs the query text fails
   * here.
   */
  override fun document(): String =
    error("The query document was removed from this operation. Use generateQueryDocument.set(true) if you need it")

  override fun adapter(): Adapter<Data> =
    com.netflix.nfgsdk.internal.graphql.data.adapter.AcknowledgeFriendMutation_ResponseAdapter.DataAdapter.obj()

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    com.netflix.nfgsdk.internal.graphql.data.adapter.AcknowledgeFriendMutationVariablesAdapter.serializeVariables(writer, customScalarAdapters, this)
  }

  /**
   * The root field name is read from the string table. The field is typed as the Mutation root and
   * carries the generated selections.
   */
  override fun rootField(): CompiledField = CompiledField.Builder(
      StringTableAdapterB.decode(2837),
      MutationType.type
  ).selections(com.netflix.nfgsdk.internal.graphql.data.a.AcknowledgeFriendSelections.selections).build()

  data class Data(
    val ngpSocial_acknowledgeFriend: NgpSocial_acknowledgeFriend
  ) : Mutation.Data

  /**
   * Each on* field is nullable. Which one is filled depends on the result type named by
   * __typename.
   */
  data class NgpSocial_acknowledgeFriend(
    val __typename: String,
    val onNGPSocial_AcknowledgeNotificationSuccess: OnNGPSocial_AcknowledgeNotificationSuccess?,
    val onNGPSocial_AcknowledgeNotificationError: OnNGPSocial_AcknowledgeNotificationError?,
    val onNGPSocial_ErrorOutcome: OnNGPSocial_ErrorOutcome?
  )

  data class OnNGPSocial_AcknowledgeNotificationSuccess(
    val notifications: List<Notification>?,
    val ngpCurrentPlayer: NgpCurrentPlayer?
  )

  data class NgpCurrentPlayer(
    val id: String
  )

  data class Notification(
    val readAt: Any?
  )

  data class OnNGPSocial_AcknowledgeNotificationError(
    val developerMessage: String?
  )

  data class OnNGPSocial_ErrorOutcome(
    val developerMessage: String?
  )

  companion object
}
