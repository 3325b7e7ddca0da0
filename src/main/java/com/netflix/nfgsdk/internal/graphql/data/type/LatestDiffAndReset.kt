/*
 * Exposes one shared Apollo ObjectType descriptor whose name comes from a numbered string table
 * entry.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo3.api.ObjectType
import unnamed.StringTableAdapterB

public class LatestDiffAndReset {
  public companion object {
    public val type: ObjectType = ObjectType(name = StringTableAdapterB.getString(12085))
  }
}
