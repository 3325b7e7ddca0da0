/*
 * Describes a GraphQL custom scalar. The first argument is the schema's scalar name and the second
 * is the name of the class it maps to. set() returns the single instance.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo3.api.CustomScalarType
import unnamed.StringTable3
import unnamed.StringTable4

class nativeInvoke {
    companion object putMetric {
        fun set(): CustomScalarType {
            return set
        }

        private val set: CustomScalarType = CustomScalarType(
            StringTable4.decodeString3(10687),
            StringTable3.decodeString(9267)
        )
    }
}
