/*
 * Builds an Apollo UnionType, named by a string-table lookup, over two object types; reading each
 * member's companion here makes the JVM initialize that class first.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo3.api.UnionType
import unnamed.StringTable4

class SocialNotificationBaseEvent {
  companion object {
    val type: UnionType = UnionType(
        StringTable4.decodeString4(14461),
        *arrayOf(
            SocialListFriendsStart.type,
            SocialListBlocksStart.type
        )
    )
  }
}
