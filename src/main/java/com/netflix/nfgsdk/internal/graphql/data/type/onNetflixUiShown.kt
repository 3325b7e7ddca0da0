package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo3.api.ObjectType
import unnamed.StringTable8

class onNetflixUiShown {
    companion object set {
        fun diff(): ObjectType {
            return putMetric
        }

        /**
         * Built once and returned by diff(); it implements only the type from
         * setPreferredLanguage.set().
         */
        private val putMetric: ObjectType = ObjectType(
            name = StringTable8.decodeString3(14197),
            implements = listOf(setPreferredLanguage.set())
        )
    }
}
