/*
 * Holds one Apollo ObjectType with only a looked-up name. It is built when the companion loads and
 * shared through type().
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo3.api.ObjectType
import unnamed.StringTable4

class PerformanceTraceReported {
  companion object {
    private val metric: ObjectType = ObjectType(
          StringTable4.decodeString(6934)
        )

    
    fun type(): ObjectType = metric
    
  }
}
