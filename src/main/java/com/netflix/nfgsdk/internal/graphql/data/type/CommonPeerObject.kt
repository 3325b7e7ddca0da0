/*
 * Declares a GraphQL object type that implements CommonPeerInterface and CommonInterface, with its
 * name read from a string-table lookup.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo3.api.ObjectType
import unnamed.StringTable4

class CommonPeerObject {
  companion object {
    val type = ObjectType(
        StringTable4.decodeString3(11927),
        implements = listOf(
            CommonPeerInterface.type,
            CommonInterface.type
        )
    )
  }
}
