/*
 * Declares the IrmaStandardBoxshotEntityTreatment schema object as an ObjectType with three
 * interface entries.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo3.api.ObjectType

class IrmaStandardBoxshotEntityTreatment {
  companion object {
    /**
     * Built once when the companion loads; the two entries made by calls are evaluated only at
     * that point.
     */
    public val type: ObjectType = ObjectType(
      name = "IrmaStandardBoxshotEntityTreatment",
      implements = listOf(
          removeExclusiveContext.putMetric.CompositeMetrics(),
          existExclusiveSession.diff.getMetric(),
          NetflixAccessButtonRequest.type
      )
    )
  }
}
