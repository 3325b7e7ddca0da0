/*
 * Holds an Apollo UnionType with two members, the PerformanceTrace object type and DeviceLocale's
 * type. It is built once and returned by type().
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo3.api.UnionType
import unnamed.StringTable6

class OsVersion {
  companion object {
    private val metric: UnionType = UnionType(
          StringTable6.decodeString(14219), *arrayOf(
          PerformanceTrace.type(),

          DeviceLocale.type

          )
        )

    
    fun type(): UnionType = metric
    
  }
}
