/*
 * Declares a GraphQL interface type descriptor, named by a string-table lookup, with no parent
 * types.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo3.api.InterfaceType
import unnamed.StringTable2

class NetflixAccessButtonRequest {
  companion object {
    val type: InterfaceType = InterfaceType(
      name = StringTable2.resolveString(14164)
    )
  }
}
