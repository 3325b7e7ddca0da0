/*
 * Holds one Apollo ObjectType that has only a name, looked up by index, and no interfaces; it is
 * built once and returned by type().
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo3.api.ObjectType
import unnamed.StringTable2

class NetworkConnection {
  companion object {
    private val metric: ObjectType = ObjectType(
          StringTable2.decodeString(14154)
        )

    
    fun type(): ObjectType = metric
    
  }
}
