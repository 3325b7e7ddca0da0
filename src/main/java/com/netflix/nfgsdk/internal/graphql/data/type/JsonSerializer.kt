/*
 * Exposes Apollo metadata for a GraphQL object type that implements no interfaces, named by
 * StringTable2.decodeString2.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo3.api.ObjectType
import unnamed.StringTable2

public class JsonSerializer {
    public companion object {
        public val type: ObjectType = ObjectType(name =
            StringTable2.decodeString2(6808))
    }
}
