/*
 * Declares a GraphQL object type descriptor whose name comes from a string-table lookup and which
 * implements no interfaces.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo3.api.ObjectType
import unnamed.StringTable4

public class getBatteryLevel {
  public companion object {
    public val `objectType`: ObjectType = ObjectType(
      name = StringTable4.decodeString1(13954)
    )
  }
}
