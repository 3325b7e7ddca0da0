/*
 * Exposes one Apollo ObjectType holding just a name fetched by index. It is built once and
 * returned by type().
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo3.api.ObjectType
import unnamed.StringTable3

class PlatformLocalLogger {
  companion object {
    private val metric: ObjectType = ObjectType(
          StringTable3.readString(14184)
        )

    
    fun type(): ObjectType = metric
    
  }
}
