/*
 * Object type descriptor for TaglineMessage, whose single listed interface is Stat.type.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo3.api.ObjectType

class TaglineMessage {
  companion object {
    val type: ObjectType = ObjectType(
      name = "TaglineMessage",
      implements = listOf(Stat.type))
  }
}
