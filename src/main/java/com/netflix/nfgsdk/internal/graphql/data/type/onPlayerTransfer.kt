/*
 * Defines a GraphQL object type that implements AlertPresented.type and setPreferredLanguage's
 * type, as leaveBreadcrumb does. getMetric() returns the instance created once.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo3.api.ObjectType
import unnamed.StringTable2

class onPlayerTransfer {
    companion object getMetric {
        fun getMetric(): ObjectType {
            return putMetric
        }

        private val putMetric: ObjectType = ObjectType(
            name = StringTable2.decodeString4(14240),
            implements = listOf(AlertPresented.type,
                    setPreferredLanguage.set())
        )
    }
}
