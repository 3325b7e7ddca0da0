/*
 * Provides one Apollo object-type descriptor with no interfaces, its name looked up from a string
 * table.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo3.api.ObjectType
import unnamed.StringTable7

public class StatsApiType {
  public companion object {
    public val type: ObjectType = ObjectType(StringTable7.resolve(14007))
  }
}
