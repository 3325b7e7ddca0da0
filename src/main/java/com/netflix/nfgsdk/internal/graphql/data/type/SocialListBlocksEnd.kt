/*
 * Holds an Apollo ObjectType descriptor, named by a string-table lookup, that implements one
 * interface from a sibling companion, and the SocialFriendshipStatusUpdated union includes it.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo3.api.ObjectType
import unnamed.StringTableAdapterE

class SocialListBlocksEnd {
  companion object {
    val type: ObjectType = ObjectType(
        StringTableAdapterE.lookupLabel(6960),
        implements = listOf(
            NetflixAccessButtonRequest.type
        )
    )
  }
}
