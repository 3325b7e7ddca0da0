/*
 * Declares an Apollo GraphQL object type, named by a string-table lookup, that implements a single
 * interface descriptor.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo3.api.ObjectType
import unnamed.IsValidStrings

class LocationCompanion {
  companion object {
    val type: ObjectType = ObjectType(
      name = IsValidStrings.decodeString(14099),
      implements = listOf(ServePlayerAutoGenHandle.type),
    )
  }
}
