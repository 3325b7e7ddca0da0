/*
 * Exposes an object-type descriptor named through StringTableAdapterF, declaring no implemented
 * interfaces.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo3.api.ObjectType
import unnamed.StringTableAdapterF

class SystemMetrics {
  companion object {
    val type: ObjectType = ObjectType(StringTableAdapterF.resolve(12084))
  }
}
