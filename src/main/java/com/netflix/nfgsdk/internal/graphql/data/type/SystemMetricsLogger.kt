/*
 * Exposes an object-type descriptor named through StringTableAdapterC, listing no implemented
 * interfaces.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo3.api.ObjectType
import unnamed.StringTableAdapterC

class SystemMetricsLogger {
  companion object {
    val type: ObjectType = ObjectType(StringTableAdapterC.lookup(14545))
  }
}
