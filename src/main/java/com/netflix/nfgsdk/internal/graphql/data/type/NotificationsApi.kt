/*
 * Holds one Apollo ObjectType with no key fields that implements only ServePlayerAutoGenHandle's
 * type. It is created once and returned by type().
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo3.api.ObjectType
import unnamed.StringTable2

class NotificationsApi {
  companion object {
    private val metric: ObjectType = ObjectType(
          StringTable2.readString(4938), emptyList(), listOf(
            ServePlayerAutoGenHandle.type))

    
    fun type(): ObjectType = metric
    
  }
}
