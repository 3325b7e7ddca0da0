/*
 * Exposes Apollo metadata for a GraphQL object type, named by StringTableAdapterD.lookupLabel,
 * whose only implemented interface is Sysconf.type.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo3.api.ObjectType
import unnamed.StringTableAdapterD

public class LeaderboardEventStarted {
    public companion object {
        public val type: ObjectType = ObjectType(name =
            StringTableAdapterD.lookupLabel(14115),
            implements = listOf(Sysconf.type))
    }
}
