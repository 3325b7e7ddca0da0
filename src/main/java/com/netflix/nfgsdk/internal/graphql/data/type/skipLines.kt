/*
 * Holds one GraphQL object type descriptor named by StringTable1.decipher(14400); diff() returns
 * the instance built when the companion loads.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo3.api.ObjectType
import unnamed.StringTable1

public class skipLines {

    public companion object diff {
        public fun diff(): ObjectType = putMetric

        private val putMetric: ObjectType = ObjectType(StringTable1.decipher(14400))
    }
}
