package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo3.api.UnionType
import unnamed.StringTable2

class TraceEventFormatTypeX {

    companion object {

        // The type name is read from the string table.
        private val metricType: UnionType =
            UnionType(
                StringTable2.decodeString(14541),
                SampleEventArgs.type,
                Tracked.type(),
            )

        /**
         * Returns the shared union; its two member types are fixed when the companion initializes.
         */
        fun type(): UnionType = metricType
    }
}
