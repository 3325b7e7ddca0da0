/*
 * Exposes an Apollo GraphQL object type descriptor that LoggingSchema includes as one of its union
 * members.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo3.api.ObjectType
import unnamed.PutMetricStrings

class LoggingSource {
  companion object {
    val type: ObjectType = ObjectType(
      name = PutMetricStrings.decodeString4(6807),
    )
  }
}
