/*
 * Exposes Apollo metadata for a GraphQL union whose name comes from StringTable1 and whose two
 * possible member types follow it.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo3.api.UnionType
import unnamed.StringTable1

public class InGameEventBase {
    public companion object {
        public val type: UnionType = UnionType(
                StringTable1.decodeString2(14072),
                SummarizeSocialDB.type, AchievementDelayedDelivery.type,
            )
    }
}
