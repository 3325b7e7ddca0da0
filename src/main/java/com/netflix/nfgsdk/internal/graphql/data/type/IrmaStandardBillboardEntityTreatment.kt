/*
 * Declares the GraphQL object type IrmaStandardBillboardEntityTreatment and the four interfaces it
 * implements, which are listed in declaration order.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo3.api.ObjectType

class IrmaStandardBillboardEntityTreatment {
  companion object {
    val type: ObjectType = ObjectType("IrmaStandardBillboardEntityTreatment",
        implements = listOf(removeExclusiveContext.putMetric.CompositeMetrics(),
        existExclusiveSession.diff.getMetric(), NetflixAccessButtonRequest.type,
        AlertPresented.type))
  }
}
