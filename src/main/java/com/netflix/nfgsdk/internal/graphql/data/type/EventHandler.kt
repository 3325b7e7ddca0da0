/*
 * Declares a GraphQL object type descriptor, named through a string table lookup, that implements
 * the two interface types listed, whose descriptors are read when this companion initialises.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo3.api.ObjectType
import unnamed.IsValidStrings

class EventHandler {
  companion object {
    val type: ObjectType = ObjectType(
      name = IsValidStrings.decodeString2(5007),
      implements = listOf(
        NetflixAccessButtonRequest.type,
        RequestPlayerAccessEnd.type,
      ),
    )
  }
}
