/*
 * Declares a GraphQL object type with no interfaces; NetflixTraceStatus includes it as a union
 * member.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo3.api.ObjectType
import unnamed.StringTableAdapterF

class NetlixAppState {
  companion object {
    val type: ObjectType = ObjectType(
      name = StringTableAdapterF.lookupLabel(6854)
    )
  }
}
