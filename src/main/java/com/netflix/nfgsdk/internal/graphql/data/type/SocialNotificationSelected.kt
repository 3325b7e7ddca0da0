/*
 * Builds an Apollo UnionType, named by a string-table lookup, whose five possible members are
 * StatEventCompleted, SocialRemoveFriendStart, SocialRemoveFriendEnd, SocialPlayerCardPresented
 * and SocialPlayerRowPresented.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo3.api.UnionType
import unnamed.StringTable3

class SocialNotificationSelected {
  companion object {
    val type: UnionType = UnionType(
        StringTable3.decodeString5(12762),
        *arrayOf(
            StatEventCompleted.type,
            SocialRemoveFriendStart.type,
            SocialRemoveFriendEnd.type,
            SocialPlayerCardPresented.type,
            SocialPlayerRowPresented.type
        )
    )
  }
}
