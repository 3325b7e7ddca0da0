/*
 * Exposes a single GraphQL interface type, named from a string table when the companion
 * initializes.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo3.api.InterfaceType
import unnamed.StringTable4

class CompositeMetricsInterface {
  companion object {
    val  type: InterfaceType = InterfaceType(StringTable4.decode(11795))
  }
}
