/*
 * Provides the static Apollo ObjectType for one GraphQL object type, named via a string table.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo3.api.ObjectType
import unnamed.StringTable5

public class DebugEvent {
  public companion object {
    public val type: ObjectType = ObjectType(
        name = StringTable5.decodeString5(13781)
    )
  }
}
