/*
 * Declares a standalone GraphQL object type, named by a string-table lookup, that implements no
 * interfaces.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo3.api.ObjectType
import unnamed.StringTable2

class NetflixSdkInitializer {
  companion object {
    val type: ObjectType = ObjectType(
      name = StringTable2.decodeString2(12901)
    )
  }
}
