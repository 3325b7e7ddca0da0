/*
 * Builds an Apollo UnionType descriptor, named by a string-table lookup, whose possible members
 * are the three object types declared alongside it.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo3.api.UnionType
import unnamed.StringTable2

class SocialFriendshipStatusUpdated {
  companion object {
    val type: UnionType = UnionType(
        StringTable2.decodeString1(14458),
        *arrayOf(
            SocialListBlocksEnd.type,
            SocialGetPresenceEnd.type,
            SocialGetPresenceStart.type
        )
    )
  }
}
