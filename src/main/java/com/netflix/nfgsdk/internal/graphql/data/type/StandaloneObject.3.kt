/*
 * Declares a GraphQL object type with no interfaces, and its name is read from a string-table
 * lookup.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo3.api.ObjectType
import unnamed.StringTableAdapterC

class StandaloneObject {
  companion object {
    val type = ObjectType(
        StringTableAdapterC.lookupLabel4(14041)
    )
  }
}
