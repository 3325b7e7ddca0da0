/*
 * Holds the Apollo descriptor for the GraphQL object type NGPLeaderboard_NotFoundError; diff()
 * returns that same instance.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo3.api.ObjectType

class trackingInfo {
    companion object set {
        val type: ObjectType = ObjectType("NGPLeaderboard_NotFoundError")

        fun diff(): ObjectType = type
    }
}
