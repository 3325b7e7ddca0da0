/*
 * Exposes a GraphQL object type descriptor that lists EntityDataInterface as its one implemented
 * interface, named via ReverseDeltaStrings.decode.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo3.api.ObjectType
import unnamed.ReverseDeltaStrings

public class SavePlayerHandleEnd {
  public companion object {
    public val type: ObjectType = ObjectType(name = ReverseDeltaStrings.decode(5061), implements =
        listOf(EntityDataInterface.type))
  }
}
