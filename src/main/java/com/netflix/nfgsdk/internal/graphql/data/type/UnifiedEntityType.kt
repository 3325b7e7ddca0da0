/*
 * Holds the descriptor for the UnifiedEntity GraphQL interface type.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo3.api.InterfaceType

class UnifiedEntityType {
  companion object {
    public val type: InterfaceType = InterfaceType("UnifiedEntity")
  }
}
