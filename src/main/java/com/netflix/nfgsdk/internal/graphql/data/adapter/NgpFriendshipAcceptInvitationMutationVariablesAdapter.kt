/*
 * Writes the accept-invitation variables. serializeVariables names the one variable and hands the
 * input to AcceptInvitationInput_InputAdapter. obj() wraps that adapter so it writes its single
 * field inside an object of its own.
 */
package com.netflix.nfgsdk.internal.graphql.data.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.netflix.nfgsdk.internal.graphql.data.NgpFriendshipAcceptInvitationMutation
import com.netflix.nfgsdk.internal.graphql.data.type.PlatformPlatformImpl as NgpFriendshipAcceptInvitationInput
import unnamed.StringTable2
import unnamed.StringTable4

/** The variables of NgpFriendshipAcceptInvitation: the input object with the inviting player's id. */
object NgpFriendshipAcceptInvitationMutationVariablesAdapter {
  fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: NgpFriendshipAcceptInvitationMutation) {
    writer.name(StringTable4.decodeString2(205))
    // obj() opens and closes the input's object around the field the inner adapter writes.
    AcceptInvitationInput_InputAdapter.obj().toJson(writer, customScalarAdapters, value.input)
  }

  object AcceptInvitationInput_InputAdapter : Adapter<NgpFriendshipAcceptInvitationInput> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NgpFriendshipAcceptInvitationInput {
      // Input objects are only ever written, so reading one always throws.
      throw IllegalStateException("Input type used in output position")
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: NgpFriendshipAcceptInvitationInput) {
      writer.name(StringTable2.decodeString2(6532))
      // The id is read from senderId and sent as a non-null string, with no check here.
      StringAdapter.toJson(writer, customScalarAdapters, value.senderId)
    }
  }
}
