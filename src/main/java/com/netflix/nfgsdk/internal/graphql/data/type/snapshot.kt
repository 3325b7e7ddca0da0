/*
 * Holds one GraphQL object type descriptor named by StringTableAdapterE.decode(7095), created at
 * companion initialization and returned by set().
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo3.api.ObjectType
import unnamed.StringTableAdapterE

public class snapshot {

    public companion object putMetric {
        public fun set(): ObjectType = CompositeMetrics

        private val CompositeMetrics: ObjectType = ObjectType(StringTableAdapterE.decode(7095))
    }
}
