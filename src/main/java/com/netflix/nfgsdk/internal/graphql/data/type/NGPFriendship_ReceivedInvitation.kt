/*
 * Object type descriptor declaring that NGPFriendship_ReceivedInvitation implements
 * AchievementEventStart.type and AchievementReadReceipt.type, in that order.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo3.api.ObjectType

class NGPFriendship_ReceivedInvitation {
  companion object {
    val type: ObjectType = ObjectType(
      name = "NGPFriendship_ReceivedInvitation",
      implements = listOf(AchievementEventStart.type,
      AchievementReadReceipt.type))
  }
}
