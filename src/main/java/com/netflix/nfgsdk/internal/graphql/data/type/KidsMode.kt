/*
 * Exposes Apollo metadata for a GraphQL union, named by StringTable6, with two member object
 * types.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo3.api.UnionType
import unnamed.StringTable6

public class KidsMode {
    public companion object {
        public val type: UnionType = UnionType(
            StringTable6.decodeString2(14086),
            DeepLinkSharedContext.type,
            Esn.type)
    }
}
