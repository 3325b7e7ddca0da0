/*
 * Declares an Apollo GraphQL object type, named by a string-table lookup, that implements two
 * interface descriptors, the second also listed by Logger.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo3.api.ObjectType
import unnamed.StringTableAdapterA

class MobileConnection {
  companion object {
    val type: ObjectType = ObjectType(
      name = StringTableAdapterA.decodeString3(7122),
      implements = listOf(MobileConnectionInterface.type, NetflixAccessButtonRequest.type),
    )
  }
}
