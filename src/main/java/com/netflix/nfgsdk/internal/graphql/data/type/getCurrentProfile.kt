/*
 * Describes a GraphQL object type, named by a string-table lookup, whose only interface is the one
 * returned by setPreferredLanguage.set().
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo3.api.ObjectType
import unnamed.StringTableAdapterB

public class getCurrentProfile {
  public companion object {
    public val `objectType`: ObjectType = ObjectType(
      name = StringTableAdapterB.decodeString3(13958),
      implements = listOf(
        setPreferredLanguage.set(),
      )
    )
  }
}
