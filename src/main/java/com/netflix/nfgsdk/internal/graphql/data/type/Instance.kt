/*
 * Declares a GraphQL object type named through a string-table call that implements
 * PreferredLanguageSetCached, CommonInterface and AdditionalInterface, the same three as
 * DeviceOSVersion.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo3.api.ObjectType
import unnamed.StringTableAdapterB

public class Instance {
  public companion object {
    public val type: ObjectType = ObjectType(
          name = StringTableAdapterB.resolve(13998),
          implements = listOf(PreferredLanguageSetCached.type,
      CommonInterface.type, AdditionalInterface.type)
        )
  }
}
