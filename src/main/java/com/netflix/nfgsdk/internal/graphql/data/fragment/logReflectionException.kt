/*
 * Holds Apollo fragment data whose nullable entities field wraps a __typename string and a
 * DeviceBatteryMetrics connection; toString labels the output PinotGallerySection.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment

import com.apollographql.apollo3.api.Fragment
import com.netflix.nfgsdk.internal.graphql.data.fragment.PinotEntityConnection as DeviceBatteryMetrics

data class logReflectionException(
  val entities: Entities?,
) : Fragment.Data {
  override fun toString(): String = "PinotGallerySection(entities=$entities)"

  data class Entities(
    val __typename: String,
    val pinotEntityConnection: DeviceBatteryMetrics,
  )
}
