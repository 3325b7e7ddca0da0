/*
 * Declares an Apollo object-type descriptor, named by a string-table lookup, that implements one
 * shared interface type.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo3.api.ObjectType
import unnamed.StringTable5

public class SizeType {
  public companion object {
    public val type: ObjectType = ObjectType(StringTable5.resolve(14017), implements =
        listOf(CommonBaseInterface.type))
  }
}
