/*
 * Exposes the object type NGPFriendship_AcceptInvitationSuccess as a shared companion constant.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo3.api.ObjectType

class AcceptInvitationSuccessType {
  companion object {
    public val type: ObjectType = ObjectType("NGPFriendship_AcceptInvitationSuccess")
  }
}
