/*
 * Exposes Apollo metadata for a GraphQL object type that implements no interfaces, named by
 * StringTableAdapterD.decodeString.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo3.api.ObjectType
import unnamed.StringTableAdapterD

public class LeaderboardPage {
    public companion object {
        public val type: ObjectType = ObjectType(name =
            StringTableAdapterD.decodeString(14078))
    }
}
