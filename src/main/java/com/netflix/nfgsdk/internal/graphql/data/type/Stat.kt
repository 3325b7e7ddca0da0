/*
 * Holds an Apollo InterfaceType descriptor whose name comes from a string-table lookup; it
 * declares no key fields and no parent interfaces.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo3.api.InterfaceType
import unnamed.StringTableAdapterE

class Stat {
  companion object {
    val type: InterfaceType = InterfaceType(
        StringTableAdapterE.lookupLabel(14488)
    )
  }
}
