/*
 * Declares a GraphQL object type named through a string-table call, listing
 * ServePlayerAutoGenHandle's type and the result of ErrorCodesBlobStore.CompositeMetrics() as
 * implemented.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo3.api.ObjectType
import unnamed.StringTable4

public class Entries {
  public companion object {
    public val type: ObjectType = ObjectType(
          name = StringTable4.decode(13985),
          implements = listOf(ServePlayerAutoGenHandle.type,
      ErrorCodesBlobStore.CompositeMetrics())
        )
  }
}
