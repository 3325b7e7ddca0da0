/*
 * Declares a GraphQL object type whose name comes from a string-table call and which implements
 * two interfaces.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo3.api.ObjectType
import unnamed.StringTableAdapterD

public class DeviceModel {
  public companion object {
    public val type: ObjectType = ObjectType(
          name = StringTableAdapterD.decode(13956),
          implements = listOf(PreferredLanguageSetCached.type,
      CommonInterface.type)
        )
  }
}
