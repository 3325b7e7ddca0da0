/*
 * Describes IrmaRankedBoxshotEntityTreatment with three interfaces, the first two obtained by
 * calls and NetflixAccessButtonRequest.type last; these calls run during object initialization, so
 * any failure in them surfaces on first access.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo3.api.ObjectType

object RankedBoxshotEntityTreatmentType {
  val type: ObjectType =
      ObjectType(
          name = "IrmaRankedBoxshotEntityTreatment",
          implements = listOf(
              removeExclusiveContext.putMetric.CompositeMetrics(),existExclusiveSession.diff.getMetric(),NetflixAccessButtonRequest.type
          )
      )
      
  object Accessor {
    fun type(): ObjectType = RankedBoxshotEntityTreatmentType.type
  }
}
