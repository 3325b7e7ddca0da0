/*
 * Declares a GraphQL union type, named from a string table, whose only member is AppState's type.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo3.api.UnionType
import unnamed.StringTable7

class WithErrorDefaultUnion {
  companion object {
    val  type: UnionType = UnionType(StringTable7.load(14557), AppState.type)
  }
}
