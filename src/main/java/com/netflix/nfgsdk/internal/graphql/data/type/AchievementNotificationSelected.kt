/*
 * Exposes a schema interface type, which AchievementDelayedDelivery declares it implements.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo3.api.InterfaceType

import unnamed.StringTable6

class AchievementNotificationSelected {
  companion object {
    val type: InterfaceType = InterfaceType(StringTable6.read(6747))
  }
}
