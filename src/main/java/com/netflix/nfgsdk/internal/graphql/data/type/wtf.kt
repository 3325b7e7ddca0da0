/*
 * Holds the Apollo descriptor for the GraphQL object type AcquisitionLoginConfiguration, returned
 * as-is by diff().
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo3.api.ObjectType

class wtf {
    companion object putMetric {
        val type: ObjectType = ObjectType("AcquisitionLoginConfiguration")

        fun diff(): ObjectType = type
    }
}
