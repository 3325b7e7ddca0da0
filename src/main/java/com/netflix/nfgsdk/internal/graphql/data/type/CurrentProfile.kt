/*
 * Defines a static Apollo ObjectType implementing a single interface type, with its name read from
 * a string table.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo3.api.ObjectType
import unnamed.StringTable8

public class CurrentProfile {
  public companion object {
    public val type: ObjectType = ObjectType(
        name = StringTable8.decodeString2(13733),
        implements = listOf(ServePlayerAutoGenHandle.type)
    )
  }
}
