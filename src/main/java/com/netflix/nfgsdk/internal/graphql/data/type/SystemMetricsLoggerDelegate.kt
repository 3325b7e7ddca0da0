/*
 * Exposes an object-type descriptor named through StringTableAdapterD, listing no implemented
 * interfaces.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo3.api.ObjectType
import unnamed.StringTableAdapterD

class SystemMetricsLoggerDelegate {
  companion object {
    val type: ObjectType = ObjectType(StringTableAdapterD.resolve(14549))
  }
}
