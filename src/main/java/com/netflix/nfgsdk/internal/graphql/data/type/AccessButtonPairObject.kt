/*
 * Declares a schema object type that implements both NetflixAccessButtonRequest and
 * AccessButtonPairInterface, so fragments on either interface match it.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo3.api.ObjectType
import unnamed.StringTableAdapterB

class AccessButtonPairObject {
  companion object {
    val type: ObjectType = ObjectType(
            StringTableAdapterB.decodeString2(6995),
            implements = listOf(NetflixAccessButtonRequest.type, AccessButtonPairInterface.type)
    )
  }
}
