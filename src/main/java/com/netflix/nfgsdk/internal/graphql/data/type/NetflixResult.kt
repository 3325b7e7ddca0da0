/*
 * Declares a GraphQL object type implementing ServePlayerAutoGenHandle's type, exposed under the
 * companion field name result rather than type.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo3.api.ObjectType
import unnamed.StringTableAdapterE

class NetflixResult {
  companion object {
    val result: ObjectType = ObjectType(
      name = StringTableAdapterE.lookupLabel(14116),
      implements = listOf(ServePlayerAutoGenHandle.type)
    )
  }
}
