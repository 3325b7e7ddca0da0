/*
 * Declares a GraphQL object type that implements ServePlayerAutoGenHandle's type, named by a
 * string-table lookup.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo3.api.ObjectType
import unnamed.StringTable3

class NetflixUiEnd {
  companion object {
    val type: ObjectType = ObjectType(
      name = StringTable3.decodeString2(14128),
      implements = listOf(ServePlayerAutoGenHandle.type)
    )
  }
}
