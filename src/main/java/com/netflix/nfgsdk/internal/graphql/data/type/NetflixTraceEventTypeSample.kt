/*
 * Declares a standalone GraphQL object type whose name is resolved from a string table when the
 * companion initializes.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo3.api.ObjectType
import unnamed.StringTable9

class NetflixTraceEventTypeSample {
  companion object {
    val type: ObjectType = ObjectType(
      name = StringTable9.decodeString2(6589)
    )
  }
}
