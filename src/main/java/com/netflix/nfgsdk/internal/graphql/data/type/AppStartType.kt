/*
 * Declares an Apollo object type named from a string table that implements two interfaces,
 * AchievementEventStart.type and AchievementReadReceipt.type.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo3.api.ObjectType
import unnamed.StringTable6

class AppStartType {
  companion object {
    val type: ObjectType = ObjectType(name = StringTable6.decodeString3(13401),
        implements = listOf(AchievementEventStart.type, AchievementReadReceipt.type))
  }
}
