/*
 * Declares a GraphQL object type with no interfaces, its name read from a string table.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo3.api.ObjectType
import unnamed.StringTable7

class JsonArrayType {
  companion object {
    val  type: ObjectType = ObjectType(StringTable7.lookup(6658))
  }
}
