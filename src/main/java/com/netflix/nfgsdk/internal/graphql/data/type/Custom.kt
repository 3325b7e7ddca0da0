/*
 * Provides a static Apollo ObjectType with one implemented interface; the name is resolved by
 * string-table lookup.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo3.api.ObjectType
import unnamed.StringTable1

public class Custom {
  public companion object {
    public val type: ObjectType = ObjectType(
        name = StringTable1.decodeString3(13742),
        implements = listOf(getStepDesc.type)
    )
  }
}
