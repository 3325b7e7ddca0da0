/*
 * Describes GraphQL object IrmaContinueWatchingEntityTreatment to Apollo along with the three
 * interface types it implements, kept in list order.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo3.api.ObjectType

object IrmaContinueWatchingEntityTreatment {
  val type: ObjectType = ObjectType("IrmaContinueWatchingEntityTreatment", implements = listOf(removeExclusiveContext.putMetric.CompositeMetrics(),
      existExclusiveSession.diff.getMetric(), NetflixAccessButtonRequest.type))
}
