/*
 * Defines once the ObjectType for IrmaCreatorHomeSectionTreatment and exposes it through type().
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo3.api.ObjectType

class IrmaCreatorHomeSectionTreatmentType {
    companion object {
        /**
         * Both implements entries are evaluated once, when the companion object initializes, and
         * are then fixed for the life of the instance.
         */
        private val objectType: ObjectType = ObjectType("IrmaCreatorHomeSectionTreatment",
            implements = listOf(removeExclusiveContext.putMetric.CompositeMetrics(), NetflixAccessButtonRequest.type))

        fun type(): ObjectType = objectType
    }
}
