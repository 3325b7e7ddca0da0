/*
 * Declares an Apollo union type, named by a string-table lookup, over three member types.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo3.api.UnionType
import unnamed.StringTable6

class AchievementSelected {
  companion object {
    val type: UnionType = UnionType(StringTable6.decodeString1(7028),
        CloudSaveReadRequest.type, ExternalControllerConnected.type, AchievementShowNotification.type)
  }
}
