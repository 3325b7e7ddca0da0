/*
 * Exposes an Apollo GraphQL object type descriptor without interfaces, its name supplied by a
 * string-table lookup.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo3.api.ObjectType
import unnamed.StringTable1

class LegacyNetflixAccessTokenGetEnd {
  companion object {
    val type: ObjectType = ObjectType(
      name = StringTable1.decodeString2(14105),
    )
  }
}
