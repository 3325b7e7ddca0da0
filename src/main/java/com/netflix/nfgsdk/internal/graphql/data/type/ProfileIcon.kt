package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo3.api.ObjectType

object ProfileIcon {
  /**
   * Shares NetflixAccessButtonRequest.putMetric.diff() with IrmaContinueWatchingEntityTreatment.
   */
  val type: ObjectType = ObjectType("ProfileIcon", implements = listOf(NetflixAccessButtonRequest.putMetric.diff()))
}
