/*
 * Declares an Apollo ObjectType, named by a string table lookup, that implements one interface
 * type read from another class's companion.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo3.api.ObjectType
import unnamed.StringTable3

public class MemberPlayerId {
  public companion object {
    public val type: ObjectType = ObjectType(name = StringTable3.getString(13999),
        implements = listOf(ServePlayerAutoGenHandle.type))
  }
}
