/*
 * Holds an Apollo ObjectType that implements no interfaces, named by a string table, and
 * SocialNotificationSelected's union includes it.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo3.api.ObjectType
import unnamed.StringTable7

class SocialRemoveFriendStart {
  companion object {
    val type: ObjectType = ObjectType(
        StringTable7.decodeString1(10915)
    )
  }
}
