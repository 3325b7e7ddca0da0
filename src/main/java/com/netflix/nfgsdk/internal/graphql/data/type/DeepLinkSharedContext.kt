/*
 * Exposes an Apollo ObjectType with no implemented interfaces and a name read from a string table.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo3.api.ObjectType
import unnamed.StringTable7

public class DeepLinkSharedContext {
  public companion object {
    public val type: ObjectType = ObjectType(
        name = StringTable7.decodeString5(7261)
    )
  }
}
