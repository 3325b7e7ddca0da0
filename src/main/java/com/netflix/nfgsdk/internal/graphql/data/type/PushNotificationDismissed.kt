/*
 * Declares an Apollo union type named by lookup whose members are two object types, referenced
 * through their companions.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo3.api.UnionType
import unnamed.StringTable3

class PushNotificationDismissed {
  companion object {
    val type: UnionType = UnionType(
      StringTable3.decodeString4(14283),
      SystemPerformanceTraceReported.type,
      PushNotificationAcknowledged.type
    )
  }
}
