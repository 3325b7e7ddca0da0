/*
 * Holds one Apollo ObjectType with no key fields that implements two interface types: one from
 * ServePlayerAutoGenHandle and one built by ErrorCodesBlobStore.CompositeMetrics(). type() returns
 * it.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo3.api.ObjectType
import unnamed.StringTable7

class NotificationEvent {
  companion object {
    private val metric: ObjectType = ObjectType(
          StringTable7.decodeString(14156), emptyList(), listOf(
            ServePlayerAutoGenHandle.type,

          ErrorCodesBlobStore.CompositeMetrics()))

    
    fun type(): ObjectType = metric
    
  }
}
