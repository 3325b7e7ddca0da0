/*
 * Declares the IrmaCharacterCircleEntityTreatment schema object as an ObjectType implementing
 * three interfaces.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo3.api.ObjectType

class IrmaCharacterCircleEntityTreatment {
  companion object {
    /**
     * Set once with the companion, so the two call-built entries run only then.
     */
    public val type: ObjectType = ObjectType(
      name = "IrmaCharacterCircleEntityTreatment",
      implements = listOf(
          removeExclusiveContext.putMetric.CompositeMetrics(),
          existExclusiveSession.diff.getMetric(),
          NetflixAccessButtonRequest.type
      )
    )
  }
}
