/*
 * Writes the reject-invitation variables by naming the one variable and handing the input to
 * NgpFriendshipRejectInvitationInput_InputAdapter, which obj() wraps in an object of its own.
 */
package com.netflix.nfgsdk.internal.graphql.data.adapter

import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.netflix.nfgsdk.internal.graphql.data.NgpFriendshipRejectInvitationMutation
import com.netflix.nfgsdk.internal.graphql.data.type.adapter.NetflixTraceCategoryAdapter as NgpFriendshipRejectInvitationInput_InputAdapter
import unnamed.StringTable4

/** The variables of NgpFriendshipRejectInvitation: the input object with the inviting player's id. */
object NgpFriendshipRejectInvitationVariablesAdapter {
  fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: NgpFriendshipRejectInvitationMutation) {
    writer.name(StringTable4.decodeString2(205))
    // Written right after its name; the fields inside the object come from the wrapped adapter.
    NgpFriendshipRejectInvitationInput_InputAdapter.obj().toJson(writer, customScalarAdapters, value.input)
  }
}
