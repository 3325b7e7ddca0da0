/*
 * Holds one GraphQL object type descriptor named by StringTable5.decrypt(11956); diff() on
 * companion getMetric returns the instance built when it loads.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo3.api.ObjectType
import unnamed.StringTable5

public class setEventSender {

    public companion object getMetric {
        public fun diff(): ObjectType = putMetric

        private val putMetric: ObjectType = ObjectType(StringTable5.decrypt(11956))
    }
}
