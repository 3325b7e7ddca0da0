/*
 * Declares a GraphQL object type that has no interfaces and takes its name from a string-table
 * lookup.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo3.api.ObjectType
import unnamed.StringTableAdapterA

class PlainObject {
  companion object {
    val type = ObjectType(
        StringTableAdapterA.lookupLabel8(6640)
    )
  }
}
