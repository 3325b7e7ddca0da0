/*
 * Exposes Apollo metadata for a GraphQL object type, named by StringTableAdapterC, whose only
 * implemented interface is Sysconf.type.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo3.api.ObjectType
import unnamed.StringTableAdapterC

public class LeaderboardEventCompleted {
    public companion object {
        public val type: ObjectType = ObjectType(name =
            StringTableAdapterC.decodeString(14111),
            implements = listOf(Sysconf.type))
    }
}
