/*
 * Declares a GraphQL custom scalar type, and both its schema name and the name of the class it
 * maps to come from string-table lookups.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo3.api.CustomScalarType
import unnamed.StringTable7
import unnamed.StringTableAdapterB

class MappedScalar {
  companion object {
    val type = CustomScalarType(
        StringTableAdapterB.lookupLabel3(10686),
        StringTable7.decodeString4(9274)
    )
  }
}
