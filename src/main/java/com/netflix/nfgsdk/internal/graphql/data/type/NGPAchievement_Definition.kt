/*
 * Describes the GraphQL object type NGPAchievement_Definition by name, declaring no implemented
 * interfaces.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo3.api.ObjectType

class NGPAchievement_Definition {
    companion object {
        val type: ObjectType = ObjectType(name = "NGPAchievement_Definition")
    }
}
