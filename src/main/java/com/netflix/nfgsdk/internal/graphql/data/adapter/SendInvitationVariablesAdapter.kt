/*
 * Writes the send-invitation mutation's variables: an input object holding the receiver id, under
 * the input name the other input mutations share.
 */
package com.netflix.nfgsdk.internal.graphql.data.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.netflix.nfgsdk.internal.graphql.data.CpuFrequencyMetricsCollector as NgpFriendshipSendInvitationMutation
import com.netflix.nfgsdk.internal.graphql.data.type.PushNotificationsRegistrationType as SendInvitationInput
import unnamed.StringTable1
import unnamed.StringTable4

/** The variables of NgpFriendshipSendInvitation: the input object with the invited player's id. */
object SendInvitationVariablesAdapter {
  /**
   * getMetric serializes the variables, writing the input under its name into the object the
   * caller opened.
   */
  fun getMetric(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: NgpFriendshipSendInvitationMutation) {
    writer.name(StringTable4.decodeString2(205))
    // obj() adds the braces, and SendInvitationInput_InputAdapter fills in the single field.
    SendInvitationInput_InputAdapter.obj().toJson(writer, customScalarAdapters, value.input)
  }

  object SendInvitationInput_InputAdapter : Adapter<SendInvitationInput> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SendInvitationInput {
      // Input objects are never read from responses, so this always throws.
      throw IllegalStateException("Input type used in output position")
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SendInvitationInput) {
      // Unlike the remove-friend and remove-block inputs, the field written here is receiverId,
      // and its name comes from a different string table.
      writer.name(StringTable1.lookupFieldName(6584))
      StringAdapter.toJson(writer, customScalarAdapters, value.receiverId)
    }
  }
}
