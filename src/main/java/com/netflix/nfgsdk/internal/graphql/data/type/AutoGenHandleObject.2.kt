/*
 * Declares another GraphQL object type that implements ServePlayerAutoGenHandle, and it is named
 * by a string-table lookup.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo3.api.ObjectType
import unnamed.StringTableAdapterA

class AutoGenHandleObject {
  companion object {
    val type = ObjectType(
        StringTableAdapterA.lookupLabel(14098),
        implements = listOf(
            ServePlayerAutoGenHandle.type
        )
    )
  }
}
