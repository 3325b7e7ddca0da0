/*
 * Holds one GraphQL object type descriptor named by StringTable6.resolve(14424), built at
 * companion initialization and returned by CompositeMetrics().
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo3.api.ObjectType
import unnamed.StringTable6

public class showAchievementsPanel {

    public companion object set {
        public fun CompositeMetrics(): ObjectType = getMetric

        private val getMetric: ObjectType = ObjectType(StringTable6.resolve(14424))
    }
}
