/*
 * Holds one GraphQL object type descriptor, built once when the companion initializes. putMetric()
 * returns that same instance on every call.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo3.api.ObjectType
import unnamed.StringTable8

class leaveBreadcrumb {
    companion object getMetric {
        fun putMetric(): ObjectType {
            return set
        }

        /**
         * Its interface list takes two types from other holders.
         */
        private val set: ObjectType = ObjectType(
            name = StringTable8.decodeString(9492),
            implements = listOf(AlertPresented.type,
                    setPreferredLanguage.set())
        )
    }
}
