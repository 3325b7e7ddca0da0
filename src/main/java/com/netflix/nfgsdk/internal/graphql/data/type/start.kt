/*
 * Defines one GraphQL object type, named by StringTableAdapterB.lookup(14480), that implements the
 * setPreferredLanguage interface; diff() returns the instance built when the companion loads.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo3.api.ObjectType
import unnamed.StringTableAdapterB

public class start {

    public companion object CompositeMetrics {
        public fun diff(): ObjectType = set

        private val set: ObjectType =
            ObjectType(StringTableAdapterB.lookup(14480), implements = listOf(setPreferredLanguage.set()))
    }
}
