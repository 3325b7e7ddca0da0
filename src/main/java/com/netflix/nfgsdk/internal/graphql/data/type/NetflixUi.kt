/*
 * Declares a GraphQL object type with no interfaces, named by a string-table lookup.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo3.api.ObjectType
import unnamed.StringTable6

class NetflixUi {
  companion object {
    val type: ObjectType = ObjectType(
      name = StringTable6.decodeString2(7043)
    )
  }
}
