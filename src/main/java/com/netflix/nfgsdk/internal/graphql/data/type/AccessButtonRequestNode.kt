/*
 * Declares a GraphQL object type that implements the NetflixAccessButtonRequest interface, with
 * its name read from a string-table lookup.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo3.api.ObjectType
import unnamed.StringTable5

class AccessButtonRequestNode {
  companion object {
    val type = ObjectType(
        StringTable5.decodeString1(12825),
        implements = listOf(
            NetflixAccessButtonRequest.type
        )
    )
  }
}
