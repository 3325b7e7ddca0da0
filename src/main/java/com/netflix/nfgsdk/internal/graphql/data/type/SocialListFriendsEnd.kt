/*
 * Holds an Apollo ObjectType descriptor that implements no interfaces, with its name read from a
 * string table.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo3.api.ObjectType
import unnamed.StringTable8

class SocialListFriendsEnd {
  companion object {
    val type: ObjectType = ObjectType(
        StringTable8.decodeString5(14450)
    )
  }
}
