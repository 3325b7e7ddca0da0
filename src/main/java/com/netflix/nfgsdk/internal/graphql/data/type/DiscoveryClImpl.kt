/*
 * Defines an Apollo ObjectType implementing two interface types, one a static value and one a call
 * result, named through a string table.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo3.api.ObjectType
import unnamed.StringTableAdapterB

public class DiscoveryClImpl {
  public companion object {
    public val type: ObjectType = ObjectType(
        name = StringTableAdapterB.decodeString6(13845),
        implements = listOf(PreferredLanguageSetCached.type,
            onProfileUpdated.CompositeMetrics())
    )
  }
}
