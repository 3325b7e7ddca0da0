/*
 * Holds the Apollo descriptor for the GraphQL object type PromoVideo, which putMetric() returns
 * unchanged.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo3.api.ObjectType

class unlockAchievement {
    companion object putMetric {
        val type: ObjectType = ObjectType("PromoVideo")

        fun putMetric(): ObjectType = type
    }
}
