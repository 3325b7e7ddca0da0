/*
 * Schema descriptor for the UPIConfiguration object type, listing no interfaces.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo3.api.ObjectType

class UPIConfiguration {
  companion object {
    val type: ObjectType = ObjectType(name = "UPIConfiguration")
  }
}
