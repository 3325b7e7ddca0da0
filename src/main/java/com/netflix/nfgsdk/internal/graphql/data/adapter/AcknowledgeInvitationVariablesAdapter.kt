package com.netflix.nfgsdk.internal.graphql.data.adapter

import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.obj
import com.netflix.nfgsdk.internal.graphql.data.AcknowledgeInvitationMutation
import com.netflix.nfgsdk.internal.graphql.data.adapter.AcknowledgeFriendMutationVariablesAdapter.AcknowledgeNotificationInput_InputAdapter
import unnamed.StringTable4

/**
 * Writes the mutation's one variable, the list of NGPSocial_AcknowledgeNotificationInput objects,
 * as the acknowledge-friend mutation writes the same input type.
 */
object AcknowledgeInvitationVariablesAdapter {
  fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: AcknowledgeInvitationMutation) {
    writer.name(StringTable4.decodeString2(205))
    AcknowledgeNotificationInput_InputAdapter.obj().list().toJson(writer, customScalarAdapters, value.input)
  }
}
