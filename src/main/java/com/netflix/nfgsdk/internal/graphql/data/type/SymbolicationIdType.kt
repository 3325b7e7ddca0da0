/*
 * Declares an Apollo object-type descriptor, named by a string-table lookup, that implements a
 * single shared interface type.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo3.api.ObjectType
import unnamed.StringTable6

public class SymbolicationIdType {
  public companion object {
    public val type: ObjectType = ObjectType(StringTable6.decodeString(14876), implements =
        listOf(CommonBaseInterface.type))
  }
}
