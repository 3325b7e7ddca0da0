/*
 * Describes the GraphQL union NGPAchievement_Status over two members,
 * getCurrentTimeInMs.objectType and ExclusiveSession, which is imported here under the alias
 * getExclusiveSession.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo3.api.UnionType
import com.netflix.nfgsdk.internal.graphql.data.type.ExclusiveSession as getExclusiveSession

class NGPAchievement_Status {
    companion object {
        val type: UnionType = UnionType("NGPAchievement_Status", getCurrentTimeInMs.objectType, getExclusiveSession.type)
    }
}
