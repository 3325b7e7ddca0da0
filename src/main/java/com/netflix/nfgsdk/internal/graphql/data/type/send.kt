/*
 * Defines one GraphQL object type named by StringTable8.decipher(14334) that implements three
 * interfaces, taken from removeExclusiveContext, existExclusiveSession and
 * NetflixAccessButtonRequest; putMetric() returns it.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo3.api.ObjectType
import unnamed.StringTable8

public class send {

    public companion object set {
        public fun putMetric(): ObjectType = diff

        /**
         * Each interface in the list is read once, while this companion initializes.
         */
        private val diff: ObjectType =
            ObjectType(StringTable8.decipher(14334), implements = listOf(removeExclusiveContext.putMetric.CompositeMetrics(),
            existExclusiveSession.diff.getMetric(), NetflixAccessButtonRequest.type))
    }
}
