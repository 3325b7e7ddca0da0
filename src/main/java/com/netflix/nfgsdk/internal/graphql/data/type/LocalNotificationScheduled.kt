/*
 * Defines an Apollo GraphQL union whose name comes from a string table; the remaining arguments
 * are its possible member object types.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo3.api.UnionType
import unnamed.ProfileStrings

class LocalNotificationScheduled {
  companion object {
    val type: UnionType = UnionType(
      ProfileStrings.decodeString6(14125),
      NGPPlayer_ClaimGuestSuccess.type, LoggerInitialized.type, PerformanceTraceReported.type(), getData.objectType, DiscreteEvent.diff(),
    )
  }
}
