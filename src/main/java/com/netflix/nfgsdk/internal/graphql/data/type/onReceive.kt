/*
 * Describes another GraphQL custom scalar that maps a schema name to a class name. As in
 * nativeInvoke, diff() returns the single instance.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo3.api.CustomScalarType
import unnamed.StringTable2
import unnamed.StringTable9

class onReceive {
    companion object diff {
        fun diff(): CustomScalarType {
            return set
        }

        private val set: CustomScalarType = CustomScalarType(
            StringTable2.decodeString5(10684),
            StringTable9.decodeString8(9273)
        )
    }
}
