/*
 * Keeps one GraphQL object type descriptor, named by StringTable6.unpack(14380), that is built
 * when the companion loads and returned by CompositeMetrics().
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo3.api.ObjectType
import unnamed.StringTable6

public class rewind {

    public companion object set {
        public fun CompositeMetrics(): ObjectType = getMetric

        private val getMetric: ObjectType = ObjectType(StringTable6.unpack(14380))
    }
}
