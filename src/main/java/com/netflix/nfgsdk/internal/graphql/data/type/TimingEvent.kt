package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo3.api.ObjectType
import unnamed.StringTableAdapterB

class TimingEvent {

    companion object {

        // The type name is read from the string table.
        private val metricType: ObjectType =
            ObjectType(StringTableAdapterB.lookup(14522))

        /**
         * Returns one shared instance, built once and declaring no interfaces.
         */
        fun type(): ObjectType = metricType
    }
}
