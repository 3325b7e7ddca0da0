/*
 * Declares a GraphQL object type with no interfaces, its name resolved from a string table.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo3.api.ObjectType
import unnamed.StringTableAdapterF

class JsonObjectType {
  companion object {
    val  type: ObjectType = ObjectType(StringTableAdapterF.resolve(6536))
  }
}
