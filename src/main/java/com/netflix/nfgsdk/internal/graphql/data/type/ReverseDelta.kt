/*
 * Declares a GraphQL union type descriptor whose possible member types are the Event and
 * JsonArrayType types.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo3.api.UnionType
import unnamed.ReverseDeltaStrings

public class ReverseDelta {
  public companion object {
    public val type: UnionType = UnionType(
        ReverseDeltaStrings.lookup(14371),
        Event.type, JsonArrayType.type)
  }
}
