/*
 * Exposes a GraphQL interface type descriptor whose name is produced by
 * PlayerAccessStrings.decode.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo3.api.InterfaceType
import unnamed.PlayerAccessStrings

public class RequestPlayerAccessEnd {
  public companion object {
    public val type: InterfaceType = InterfaceType(name = PlayerAccessStrings.decode(12887))
  }
}
