/*
 * Defines one Apollo InterfaceType named through StringTableAdapterC; several ErrorCodes object
 * types list it among the interfaces they implement.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo3.api.InterfaceType
import unnamed.StringTableAdapterC

class ErrorCodesBlobStore {
    companion object getMetric {
        private val diff: InterfaceType =
            InterfaceType(
            StringTableAdapterC.decode(13951)
            )

        fun CompositeMetrics(): InterfaceType = diff
    }
}
