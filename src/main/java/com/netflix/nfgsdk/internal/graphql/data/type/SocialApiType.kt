/*
 * Holds one Apollo object-type descriptor whose name is read from a string table.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo3.api.ObjectType
import unnamed.StringTable1

public class SocialApiType {
  public companion object {
    public val type: ObjectType = ObjectType(StringTable1.decode(11676))
  }
}
