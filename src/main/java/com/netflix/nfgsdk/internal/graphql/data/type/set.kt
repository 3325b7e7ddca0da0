/*
 * Holds one GraphQL object type descriptor named by StringTableAdapterE.decode(12900), created at
 * companion initialization and returned by putMetric().
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo3.api.ObjectType
import unnamed.StringTableAdapterE

public class set {

    public companion object putMetric {
        public fun putMetric(): ObjectType = getMetric

        private val getMetric: ObjectType = ObjectType(StringTableAdapterE.decode(12900))
    }
}
