/*
 * Describes a GraphQL object type that implements only the interface from
 * setPreferredLanguage.set(), with its name taken from a string-table lookup.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo3.api.ObjectType
import unnamed.StringTableAdapterD

public class getCrashReportingApi {
  public companion object {
    public val `objectType`: ObjectType = ObjectType(
      name = StringTableAdapterD.lookupLabel(13946),
      implements = listOf(
        setPreferredLanguage.set(),
      )
    )
  }
}
