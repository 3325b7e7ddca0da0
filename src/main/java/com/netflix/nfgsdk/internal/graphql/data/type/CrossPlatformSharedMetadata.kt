/*
 * Provides a static Apollo ObjectType that implements no interfaces; its name comes from a
 * string-table lookup.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo3.api.ObjectType
import unnamed.StringTableAdapterC

public class CrossPlatformSharedMetadata {
  public companion object {
    public val type: ObjectType = ObjectType(
        name = StringTableAdapterC.decodeString1(13722)
    )
  }
}
