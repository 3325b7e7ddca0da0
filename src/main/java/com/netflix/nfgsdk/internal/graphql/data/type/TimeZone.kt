package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo3.api.ObjectType
import unnamed.StringTable7

class TimeZone {

    companion object {

        // The type name is read from the string table.
        private val metricType: ObjectType =
            ObjectType(StringTable7.lookup(6511),
                implements = listOf(
                    NetflixAccessButtonRequest.type,
                )
            )

        /**
         * Returns the shared instance; its single interface type is resolved when the companion
         * first initializes.
         */
        fun type(): ObjectType = metricType
    }
}
