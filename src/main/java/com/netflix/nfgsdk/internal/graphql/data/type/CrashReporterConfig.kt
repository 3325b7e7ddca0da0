/*
 * Describes a GraphQL object type whose name is looked up from a string table and which implements
 * two listed interface types.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo3.api.ObjectType
import unnamed.StringTableAdapterB

public class CrashReporterConfig {
  public companion object {
    public val type: ObjectType = ObjectType(
        name = StringTableAdapterB.decodeString1(13689),
        implements = listOf(PreferredLanguageSetCached.type, onProfileUpdated.CompositeMetrics())
    )
  }
}
