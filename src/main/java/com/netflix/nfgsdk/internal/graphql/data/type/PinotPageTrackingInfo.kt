/*
 * Exposes an Apollo InterfaceType descriptor, so this schema name marks an interface that object
 * types can implement.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo3.api.InterfaceType

class PinotPageTrackingInfo {
  companion object {
    val type: InterfaceType = InterfaceType("PinotPageTrackingInfo")
  }
}
