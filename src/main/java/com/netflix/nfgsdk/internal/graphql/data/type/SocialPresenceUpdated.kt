/*
 * Holds an Apollo ObjectType descriptor that implements no interfaces, with its name read from a
 * string table.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo3.api.ObjectType
import unnamed.StringTable8

class SocialPresenceUpdated {
  companion object {
    val type: ObjectType = ObjectType(
        StringTable8.decodeString2(6550)
    )
  }
}
