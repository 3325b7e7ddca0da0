/*
 * Exposes one Apollo ObjectType descriptor naming this schema type, with no implemented
 * interfaces.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo3.api.ObjectType

class NGPFriendship_AssociatedPlayerFriendshipLimitError {
  companion object {
    val type: ObjectType = ObjectType("NGPFriendship_AssociatedPlayerFriendshipLimitError")
  }
}
