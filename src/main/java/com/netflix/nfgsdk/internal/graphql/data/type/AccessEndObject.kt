/*
 * Declares a GraphQL object type named by a string-table lookup that implements
 * NetflixAccessButtonRequest, RequestPlayerAccessEnd and AccessEndPeerInterface.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo3.api.ObjectType
import unnamed.StringTable4

class AccessEndObject {
  companion object {
    val type = ObjectType(
        StringTable4.decodeString6(4850),
        implements = listOf(
            NetflixAccessButtonRequest.type,
            RequestPlayerAccessEnd.type,
            AccessEndPeerInterface.type
        )
    )
  }
}
