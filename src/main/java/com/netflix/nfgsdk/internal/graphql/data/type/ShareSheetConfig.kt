/*
 * Declares a GraphQL interface type whose name comes from a string-table lookup.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo3.api.InterfaceType
import unnamed.StringTableAdapterB

class ShareSheetConfig {
  companion object {
  val type: InterfaceType = InterfaceType(StringTableAdapterB.decodeString(12169))
}
}
