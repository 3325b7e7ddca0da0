/*
 * Keeps a single name-only Apollo ObjectType in its companion and returns that same object from
 * every type() call.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo3.api.ObjectType
import unnamed.StringTable9

class Platform {
  companion object {
    private val metric: ObjectType = ObjectType(
          StringTable9.decodeString(7094)
        )

    
    fun type(): ObjectType = metric
    
  }
}
