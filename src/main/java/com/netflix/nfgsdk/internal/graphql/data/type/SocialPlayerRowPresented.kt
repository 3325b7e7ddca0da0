/*
 * Holds an Apollo ObjectType that implements no interfaces, named by a string-table lookup, and
 * SocialNotificationSelected lists it as a union member.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo3.api.ObjectType
import unnamed.StringTable9

class SocialPlayerRowPresented {
  companion object {
    val type: ObjectType = ObjectType(
        StringTable9.decodeString4(10926)
    )
  }
}
