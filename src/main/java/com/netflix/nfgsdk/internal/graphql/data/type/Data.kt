/*
 * Holds a static Apollo ObjectType with no interfaces, named through a string-table lookup.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo3.api.ObjectType
import unnamed.StringTable2

public class Data {
  public companion object {
    public val type: ObjectType = ObjectType(
        name = StringTable2.decodeString4(6587)
    )
  }
}
