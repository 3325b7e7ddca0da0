/*
 * Declares a GraphQL object type that implements ServePlayerAutoGenHandle, with its name taken
 * from a string-table lookup.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo3.api.ObjectType
import unnamed.StringTableAdapterC

class AutoGenHandleEntry {
  companion object {
    val type = ObjectType(
        StringTableAdapterC.lookupLabel5(14033),
        implements = listOf(
            ServePlayerAutoGenHandle.type
        )
    )
  }
}
