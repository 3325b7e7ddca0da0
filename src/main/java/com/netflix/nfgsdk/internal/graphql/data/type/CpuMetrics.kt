/*
 * Publishes a companion InterfaceType named by a string-table lookup on key 13675, with no parent
 * interfaces listed.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo3.api.InterfaceType
import unnamed.StringTableAdapterD

class CpuMetrics() {
  companion object {
    public val type: InterfaceType = InterfaceType(StringTableAdapterD.lookup(13675))
  }
}
