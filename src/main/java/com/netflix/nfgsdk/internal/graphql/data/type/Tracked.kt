package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo3.api.ObjectType
import unnamed.StringTable5

class Tracked {

    companion object {

        // The type name is read from the string table.
        private val metricType: ObjectType =
            ObjectType(StringTable5.getString(14547))

        /**
         * Returns the same instance on each call; it implements no interfaces.
         */
        fun type(): ObjectType = metricType
    }
}
