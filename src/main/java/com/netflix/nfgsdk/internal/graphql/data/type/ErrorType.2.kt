/*
 * Declares a GraphQL object type named through a string-table call that implements
 * PreferredLanguageSetCached and CommonInterface.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo3.api.ObjectType
import unnamed.StringTable8

public class ErrorType {
  public companion object {
    public val type: ObjectType = ObjectType(
          name = StringTable8.decode(14060),
          implements = listOf(PreferredLanguageSetCached.type,
      CommonInterface.type)
        )
  }
}
