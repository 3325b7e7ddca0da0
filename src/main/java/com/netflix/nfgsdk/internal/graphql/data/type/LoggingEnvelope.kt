/*
 * Declares an Apollo GraphQL object type, named by a string-table lookup, implementing one
 * interface descriptor.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo3.api.ObjectType
import unnamed.GetMetricStrings

class LoggingEnvelope {
  companion object {
    val type: ObjectType = ObjectType(
      name = GetMetricStrings.decodeString7(14196),
      implements = listOf(AchievementEventStart.type),
    )
  }
}
