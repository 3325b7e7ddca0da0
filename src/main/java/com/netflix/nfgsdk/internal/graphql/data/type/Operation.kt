/*
 * Holds one Apollo ObjectType that has only a name, looked up by index. type() always returns that
 * single instance.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo3.api.ObjectType
import unnamed.StringTable5

class Operation {
  companion object {
    private val metric: ObjectType = ObjectType(
          StringTable5.readString(6664)
        )

    
    fun type(): ObjectType = metric
    
  }
}
