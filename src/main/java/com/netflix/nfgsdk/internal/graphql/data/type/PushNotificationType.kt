/*
 * Apollo object type descriptor named by lookup that implements a single interface type given by
 * another companion.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo3.api.ObjectType
import unnamed.StringTable2

class PushNotificationType {
  companion object {
    val type: ObjectType = ObjectType(
      name = StringTable2.decodeString2(14286),
      implements = listOf(AchievementEventStart.type)
    )
  }
}
