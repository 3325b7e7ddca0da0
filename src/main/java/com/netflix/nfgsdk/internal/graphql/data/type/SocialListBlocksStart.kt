/*
 * Holds an Apollo ObjectType that implements no interfaces, named by a string-table lookup, and
 * the SocialNotificationBaseEvent union includes it.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo3.api.ObjectType
import unnamed.StringTable6

class SocialListBlocksStart {
  companion object {
    val type: ObjectType = ObjectType(
        StringTable6.decodeString1(7225)
    )
  }
}
