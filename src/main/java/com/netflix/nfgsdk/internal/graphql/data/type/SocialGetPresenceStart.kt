/*
 * Holds an Apollo ObjectType descriptor, named by a string-table lookup, that implements the
 * interface in Sysconf.type, and the union in SocialFriendshipStatusUpdated includes it.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo3.api.ObjectType
import unnamed.StringTableAdapterE

class SocialGetPresenceStart {
  companion object {
    val type: ObjectType = ObjectType(
        StringTableAdapterE.decodeString6(6962),
        implements = listOf(
            Sysconf.type
        )
    )
  }
}
