/*
 * Holds a name-only Apollo ObjectType that is created once. OsVersion reads it through type() when
 * it builds its union.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo3.api.ObjectType
import unnamed.StringTableAdapterD

class PerformanceTrace {
  companion object {
    private val metric: ObjectType = ObjectType(
          StringTableAdapterD.readString(6812)
        )

    
    fun type(): ObjectType = metric
    
  }
}
