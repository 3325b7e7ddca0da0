/*
 * Exposes one GraphQL object type descriptor, named through a string table lookup.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo3.api.ObjectType
import unnamed.IsValidStrings

class FetchDirection {
  companion object {
    val type: ObjectType = ObjectType(IsValidStrings.read(7085))
  }
}
