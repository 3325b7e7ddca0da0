/*
 * Exposes a single Apollo object-type descriptor whose name is resolved from a string table.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo3.api.ObjectType
import unnamed.StringTable2

public class SequenceType {
  public companion object {
    public val type: ObjectType = ObjectType(StringTable2.resolve(14057))
  }
}
