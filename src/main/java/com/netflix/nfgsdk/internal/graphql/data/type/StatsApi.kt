/*
 * Exposes one interface-type descriptor whose name is looked up in StringTable3.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo3.api.InterfaceType
import unnamed.StringTable3

class StatsApi {
  companion object {
    val type: InterfaceType = InterfaceType(StringTable3.lookup(14472))
  }
}
