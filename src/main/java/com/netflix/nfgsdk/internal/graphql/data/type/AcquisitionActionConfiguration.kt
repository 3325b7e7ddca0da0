/*
 * Declares the GraphQL object type AcquisitionActionConfiguration, which implements no interfaces.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo3.api.ObjectType

class AcquisitionActionConfiguration {
  companion object {
    val type: ObjectType = ObjectType("AcquisitionActionConfiguration")
  }
}
