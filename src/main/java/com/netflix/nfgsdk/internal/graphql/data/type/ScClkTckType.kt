/*
 * Declares an Apollo object-type descriptor, named by a string-table lookup, implementing no
 * interfaces.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo3.api.ObjectType
import unnamed.StringTable7

public class ScClkTckType {
  public companion object {
    public val type: ObjectType = ObjectType(StringTable7.decode(14024))
  }
}
