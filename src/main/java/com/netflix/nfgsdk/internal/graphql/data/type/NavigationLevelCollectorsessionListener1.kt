/*
 * Exposes a GraphQL object type descriptor, named by a string-table lookup, that implements
 * ServePlayerAutoGenHandle's type.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo3.api.ObjectType
import unnamed.StringTableAdapterC

class NavigationLevelCollectorsessionListener1 {
  companion object {
    val type: ObjectType = ObjectType(
      name = StringTableAdapterC.lookupLabel(14153),
      implements = listOf(ServePlayerAutoGenHandle.type)
    )
  }
}
