/*
 * An Apollo UnionType named from a string table, with ShareInfo.type and the result of
 * Tracked.type() as members.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo3.api.UnionType
import unnamed.StringTable5

public class Max {
  public companion object {
    public val type: UnionType = UnionType(StringTable5.getString(13996), ShareInfo.type,
        Tracked.type())
  }
}
