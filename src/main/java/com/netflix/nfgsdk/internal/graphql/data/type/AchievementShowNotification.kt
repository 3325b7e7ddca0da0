/*
 * Holds one Apollo object type, built with a name from a string-table lookup and no interfaces.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo3.api.ObjectType
import unnamed.StringTableAdapterB

class AchievementShowNotification {
  companion object {
    val type: ObjectType = ObjectType(name = StringTableAdapterB.decodeString1(7026))
  }
}
