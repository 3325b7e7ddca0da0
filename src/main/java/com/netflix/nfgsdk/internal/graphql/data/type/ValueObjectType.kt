/*
 * Declares a GraphQL object type with no interfaces, its name looked up in a string table.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo3.api.ObjectType
import unnamed.StringTableAdapterA

class ValueObjectType {
  companion object {
    val  type: ObjectType = ObjectType(StringTableAdapterA.lookup(11797))
  }
}
