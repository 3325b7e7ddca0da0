/*
 * Declares the Apollo object-type descriptor for this schema type and lists four implemented
 * types: two built by calls and two read from other companions.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo3.api.ObjectType

class IrmaEpisodicBillboardEntityTreatment {
  companion object {
    val type: ObjectType = ObjectType(name = "IrmaEpisodicBillboardEntityTreatment", implements = listOf(removeExclusiveContext.putMetric.CompositeMetrics(), existExclusiveSession.diff.getMetric(), NetflixAccessButtonRequest.type, AlertPresented.type))
  }
}
