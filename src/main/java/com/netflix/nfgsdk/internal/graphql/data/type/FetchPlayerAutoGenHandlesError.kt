/*
 * Declares a GraphQL interface type descriptor whose name is looked up from a string table.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo3.api.InterfaceType
import unnamed.StringTable1

class FetchPlayerAutoGenHandlesError {
  companion object {
    val type: InterfaceType = InterfaceType(StringTable1.entry(13923))
  }
}
