/*
 * Declares a GraphQL object type that implements no interfaces, and its name is taken from a
 * string-table lookup.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo3.api.ObjectType
import unnamed.StringTableAdapterB

class BareObject {
  companion object {
    val type = ObjectType(
        StringTableAdapterB.lookupLabel8(7283)
    )
  }
}
