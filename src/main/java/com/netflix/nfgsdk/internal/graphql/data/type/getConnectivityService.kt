/*
 * Describes a GraphQL object type with three interfaces: the two used by getCheckpointDesc plus
 * resetPreferredLanguage.CompositeMetrics(). Its name comes from a string-table lookup.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo3.api.ObjectType
import unnamed.StringTableAdapterA

public class getConnectivityService {
  public companion object {
    public val `objectType`: ObjectType = ObjectType(
      name = StringTableAdapterA.decodeString1(11724),
      implements = listOf(
        PreferredLanguageSetCached.type,
        onProfileUpdated.CompositeMetrics(),
        resetPreferredLanguage.CompositeMetrics(),
      )
    )
  }
}
