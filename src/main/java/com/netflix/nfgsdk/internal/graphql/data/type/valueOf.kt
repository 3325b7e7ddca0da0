/*
 * Holds the Apollo descriptor for the GraphQL object type Image; diff() returns it.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo3.api.ObjectType

class valueOf {
    companion object getMetric {
        val type: ObjectType = ObjectType("Image")

        fun diff(): ObjectType = type
    }
}
