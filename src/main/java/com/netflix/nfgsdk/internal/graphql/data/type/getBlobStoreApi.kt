/*
 * Holds one GraphQL object type descriptor, named through a string-table lookup, that implements
 * the single interface returned by setPreferredLanguage.set().
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo3.api.ObjectType
import unnamed.StringTableAdapterC

public class getBlobStoreApi {
  public companion object {
    public val `objectType`: ObjectType = ObjectType(
      name = StringTableAdapterC.lookupLabel(11918),
      implements = listOf(
        setPreferredLanguage.set(),
      )
    )
  }
}
