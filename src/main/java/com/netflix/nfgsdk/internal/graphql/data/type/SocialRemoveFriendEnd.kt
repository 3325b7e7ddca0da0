/*
 * Holds an Apollo ObjectType that implements no interfaces, named by a string table, and
 * SocialNotificationSelected's union includes it.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo3.api.ObjectType
import unnamed.StringTableAdapterC

class SocialRemoveFriendEnd {
  companion object {
    val type: ObjectType = ObjectType(
        StringTableAdapterC.decodeString8(10917)
    )
  }
}
