/*
 * Declares a GraphQL object type named by a string-table lookup that implements SignedOut,
 * SignedOutPeerInterface and CommonInterface.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo3.api.ObjectType
import unnamed.StringTable8

class SignedOutObject {
  companion object {
    val type = ObjectType(
        StringTable8.decodeString1(14045),
        implements = listOf(
            SignedOut.type,
            SignedOutPeerInterface.type,
            CommonInterface.type
        )
    )
  }
}
