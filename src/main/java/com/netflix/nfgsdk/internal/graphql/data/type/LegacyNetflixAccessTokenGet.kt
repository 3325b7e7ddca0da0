/*
 * Exposes an Apollo GraphQL interface type descriptor, named by a string-table lookup when first
 * initialized.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo3.api.InterfaceType
import unnamed.PutMetricStrings

class LegacyNetflixAccessTokenGet {
  companion object {
    val type: InterfaceType = InterfaceType(
      name = PutMetricStrings.decodeString5(14101),
    )
  }
}
