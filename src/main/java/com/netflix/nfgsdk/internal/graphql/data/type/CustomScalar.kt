/*
 * Declares a custom scalar: the first argument is its schema name, and the second is the class
 * name Apollo maps it to.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo3.api.CustomScalarType
import unnamed.StringTable3
import unnamed.StringTableAdapterD

class CustomScalar {
  companion object {
    val type: CustomScalarType = CustomScalarType(
            StringTable3.decodeString2(7453),
            StringTableAdapterD.decodeString2Lazy(9278)
    )
  }
}
