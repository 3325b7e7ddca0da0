/*
 * Publishes a companion InterfaceType, not an ObjectType, named by a string-table lookup on key
 * 13651, with no parent interfaces listed.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo3.api.InterfaceType
import unnamed.StringTable5

class CpuFrequencyMetrics() {
  companion object {
    public val type: InterfaceType = InterfaceType(StringTable5.decode(13651))
  }
}
