package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo3.api.ObjectType
import unnamed.StringTableAdapterB

class UserInput {

    companion object {

        // The type name is read from the string table.
        private val metricType: ObjectType =
		    ObjectType(StringTableAdapterB.decode(14537))

		/**
		 * Returns the same instance on every call, built once.
		 */
		fun type(): ObjectType = metricType
    }
}
