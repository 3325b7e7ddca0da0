/*
 * Holds one GraphQL interface type descriptor, named by StringTable2.decode(14353) and created
 * once when the companion initializes; CompositeMetrics() returns that same instance on every
 * call.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo3.api.InterfaceType
import unnamed.StringTable2

public class resetPreferredLanguage {

    public companion object CompositeMetrics {
        public fun CompositeMetrics(): InterfaceType = putMetric

        private val putMetric: InterfaceType = InterfaceType(StringTable2.decode(14353))
    }
}
