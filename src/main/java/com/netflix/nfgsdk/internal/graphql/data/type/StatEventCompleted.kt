/*
 * Holds an Apollo ObjectType that implements no interfaces, named by a string table, and
 * SocialNotificationSelected lists it among its union members.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo3.api.ObjectType
import unnamed.StringTable1

class StatEventCompleted {
  companion object {
    val type: ObjectType = ObjectType(
        StringTable1.decodeString3(10914)
    )
  }
}
