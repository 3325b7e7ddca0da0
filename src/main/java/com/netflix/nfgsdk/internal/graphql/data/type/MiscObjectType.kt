/*
 * Declares a GraphQL object type with no interfaces, its name fetched from a string table.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo3.api.ObjectType
import unnamed.StringTableAdapterB

class MiscObjectType {
  companion object {
    val  type: ObjectType = ObjectType(StringTableAdapterB.fetch(14560))
  }
}
