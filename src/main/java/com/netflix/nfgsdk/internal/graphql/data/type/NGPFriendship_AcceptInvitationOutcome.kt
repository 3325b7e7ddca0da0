/*
 * Declares the GraphQL union NGPFriendship_AcceptInvitationOutcome, whose five possible member
 * types are passed to UnionType in the listed order.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo3.api.UnionType

class NGPFriendship_AcceptInvitationOutcome {
  companion object {
    val type: UnionType = UnionType("NGPFriendship_AcceptInvitationOutcome", AcceptInvitationSuccessType.type,
        InputKind.type, NGPFriendship_CurrentPlayerFriendshipLimitError.type, NGPFriendship_AssociatedPlayerFriendshipLimitError.type,
        CommandValue.type)
  }
}
