/*
 * Holds an Apollo ObjectType that implements no interfaces, named by a string table, and the
 * SocialNotificationBaseEvent union includes it.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo3.api.ObjectType
import unnamed.StringTable8

class SocialListFriendsStart {
  companion object {
    val type: ObjectType = ObjectType(
        StringTable8.decodeString6(7224)
    )
  }
}
