/*
 * Schema descriptor for an object type of that name, which declares no implemented interfaces.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo3.api.ObjectType

class NGPFriendship_CurrentPlayerFriendshipLimitError {
  companion object {
    val type: ObjectType = ObjectType(name = "NGPFriendship_CurrentPlayerFriendshipLimitError")
  }
}
