/*
 * Holds one GraphQL interface type, named by StringTable4.unscramble(14396), that start and
 * showNetflixAccessUIIfNecessary declare they implement; set() returns it.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo3.api.InterfaceType
import unnamed.StringTable4

public class setPreferredLanguage {

    public companion object CompositeMetrics {
        public fun set(): InterfaceType = getMetric

        private val getMetric: InterfaceType = InterfaceType(StringTable4.unscramble(14396))
    }
}
