/*
 * Declares an Apollo object-type descriptor, named through a string-table lookup, that implements
 * two interface types.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo3.api.ObjectType
import unnamed.StringTable6

public class SnapshotInterfaces {
  public companion object {
    public val type: ObjectType = ObjectType(StringTable6.lookup(14019), implements =
        listOf(AlertPresented.type, CommonBaseInterface.type))
  }
}
