/*
 * Declares the IrmaTrailerWithAppIconEntityTreatment schema object as an ObjectType with three
 * interface entries.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo3.api.ObjectType

class IrmaTrailerWithAppIconEntityTreatment {
  companion object {
    /**
     * Built once with the companion, so both call-built interface entries are created a single
     * time.
     */
    public val type: ObjectType = ObjectType(
      name = "IrmaTrailerWithAppIconEntityTreatment",
      implements = listOf(
          removeExclusiveContext.putMetric.CompositeMetrics(),
          existExclusiveSession.diff.getMetric(),
          NetflixAccessButtonRequest.type
      )
    )
  }
}
