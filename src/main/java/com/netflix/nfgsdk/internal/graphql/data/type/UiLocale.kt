package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo3.api.ObjectType
import unnamed.StringTable3

class UiLocale {

    companion object {

        // The type name is read from the string table.
        private val metricType: ObjectType = ObjectType(StringTable3.resolve(14571))

		/**
		 * Returns the same instance on every call, built once.
		 */
		fun type(): ObjectType = metricType
    }
}
