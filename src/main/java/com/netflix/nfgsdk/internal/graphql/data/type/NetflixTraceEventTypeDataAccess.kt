/*
 * Declares a GraphQL object type with no interfaces; NetflixTraceStatus lists it as a union
 * member.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo3.api.ObjectType
import unnamed.StringTableAdapterD

class NetflixTraceEventTypeDataAccess {
  companion object {
    val type: ObjectType = ObjectType(
      name = StringTableAdapterD.lookupLabel(6852)
    )
  }
}
