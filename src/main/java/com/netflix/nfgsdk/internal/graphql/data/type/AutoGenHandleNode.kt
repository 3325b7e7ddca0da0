/*
 * Declares a GraphQL object type, named through a string-table lookup, that implements the
 * ServePlayerAutoGenHandle interface.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo3.api.ObjectType
import unnamed.StringTableAdapterB

class AutoGenHandleNode {
  companion object {
    val type = ObjectType(
        StringTableAdapterB.lookupLabel7(14039),
        implements = listOf(
            ServePlayerAutoGenHandle.type
        )
    )
  }
}
