/*
 * Holds the Apollo object type for one GraphQL type, named through a string table lookup and
 * implementing two interface types.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo3.api.ObjectType
import unnamed.StringTableAdapterA

public class CrashReportingApi {
  public companion object {
    public val type: ObjectType = ObjectType(
        name = StringTableAdapterA.decodeString3(11727),
        implements = listOf(PreferredLanguageSetCached.type, onProfileUpdated.CompositeMetrics())
    )
  }
}
