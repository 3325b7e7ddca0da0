/*
 * Declares a GraphQL union type, named from a string table, whose possible members are the two
 * object type descriptors passed after the name.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo3.api.UnionType
import unnamed.StringTableAdapterC

class FetchPlayerAutoGenHandlesEnd {
  companion object {
    val type: UnionType = UnionType(
      StringTableAdapterC.resolve(13914),
      ExternalControllerDisconnected.type,
      getControllerName.objectType,
    )
  }
}
