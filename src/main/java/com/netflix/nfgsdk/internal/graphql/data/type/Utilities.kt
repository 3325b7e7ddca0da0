package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo3.api.ObjectType
import unnamed.StringTableAdapterC

class Utilities {

    companion object {

        // The type name is read from the string table.
        private val metricType: ObjectType =
            ObjectType(StringTableAdapterC.text(14542))

        /**
         * Returns the same ObjectType on every call, created once.
         */
        fun type(): ObjectType = metricType
    }
}
