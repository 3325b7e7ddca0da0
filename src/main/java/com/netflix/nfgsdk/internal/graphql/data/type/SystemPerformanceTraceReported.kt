/*
 * Exposes an object-type descriptor named through StringTable8, listing no implemented interfaces.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo3.api.ObjectType
import unnamed.StringTable8

class SystemPerformanceTraceReported {
  companion object {
    val type: ObjectType = ObjectType(StringTable8.decrypt(6966))
  }
}
