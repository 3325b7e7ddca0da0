/*
 * Immutable data classes for a page summary fragment. Only id is non-null, and the nested tracking
 * info holds a type name, a request id and an optional type-specific part with two game ids.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment

import com.apollographql.apollo3.api.Fragment

data class PinotSectionListPageSummary(
  val expiresTime: Any?,
  val id: String,
  val version: String?,
  val sessionId: String?,
  val displayString: String?,
  val trackingInfo: TrackingInfo?
) : Fragment.Data {
  data class TrackingInfo(
    val __typename: String,
    val requestId: String,
    val onPinotGamesSdkPageTrackingInfo: OnPinotGamesSdkPageTrackingInfo?
  )

  data class OnPinotGamesSdkPageTrackingInfo(
    val gameId: String?,
    val gameUnifiedEntityId: String?
  )
}
