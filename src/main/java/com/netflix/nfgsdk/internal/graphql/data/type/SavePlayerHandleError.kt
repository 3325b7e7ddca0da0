/*
 * Exposes a GraphQL object type descriptor that declares ServePlayerAutoGenHandle as its one
 * implemented interface type.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo3.api.ObjectType
import unnamed.HandleErrorStrings

public class SavePlayerHandleError {
  public companion object {
    public val type: ObjectType = ObjectType(name = HandleErrorStrings.decode(4936), implements =
        listOf(ServePlayerAutoGenHandle.type))
  }
}
