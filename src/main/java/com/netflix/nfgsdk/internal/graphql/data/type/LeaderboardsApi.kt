/*
 * Exposes an Apollo GraphQL object type descriptor, named by a string-table lookup.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo3.api.ObjectType
import unnamed.DiffStrings

class LeaderboardsApi {
  companion object {
    val type: ObjectType = ObjectType(
      name = DiffStrings.decodeString3(14082),
    )
  }
}
