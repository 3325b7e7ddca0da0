/*
 * Declares a GraphQL object type descriptor, its name taken from a string table, that implements
 * three interface types, whose descriptors are read when this companion initialises.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo3.api.ObjectType
import unnamed.SetIsValidStrings

class EventSender {
  companion object {
    val type: ObjectType = ObjectType(
      name = SetIsValidStrings.lookup(13897),
      implements = listOf(
        removeExclusiveContext.type,
        existExclusiveSession.type,
        NetflixAccessButtonRequest.type,
      ),
    )
  }
}
