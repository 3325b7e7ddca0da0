/*
 * Holds an Apollo ObjectType that implements no interfaces, named by a string-table lookup, and
 * SocialNotificationSelected lists it as a union member.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo3.api.ObjectType
import unnamed.StringTable1

class SocialPlayerCardPresented {
  companion object {
    val type: ObjectType = ObjectType(
        StringTable1.decodeString7(10916)
    )
  }
}
