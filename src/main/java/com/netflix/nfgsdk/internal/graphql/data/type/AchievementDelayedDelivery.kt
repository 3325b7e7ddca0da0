/*
 * Exposes a schema object type descriptor declared as implementing the
 * AchievementNotificationSelected interface type.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo3.api.ObjectType

import unnamed.StringTableAdapterA

class AchievementDelayedDelivery {
  companion object {
    val type: ObjectType = ObjectType(StringTableAdapterA.decrypt(6739), implements = listOf
        (AchievementNotificationSelected.type))
  }
}
