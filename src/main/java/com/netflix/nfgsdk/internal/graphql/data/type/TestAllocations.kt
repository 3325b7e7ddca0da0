package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo3.api.ObjectType
import unnamed.StringTableAdapterD

class TestAllocations {

    companion object {

        // The type name is read from the string table.
        private val metricType: ObjectType = ObjectType(StringTableAdapterD.decodeString(14503))

        /**
         * Returns the same ObjectType on every call; it is created once, when the companion
         * initializes.
         */
        fun type(): ObjectType = metricType
    }
}
