package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo3.api.ObjectType
import unnamed.StringTable8

class TimingEventArgs {

    companion object {

        // The type name is read from the string table.
        private val metricType: ObjectType =
            ObjectType(StringTable8.stringAt(14527))

        /**
         * Returns one shared instance, built once and declaring no interfaces.
         */
        fun type(): ObjectType = metricType
    }
}
