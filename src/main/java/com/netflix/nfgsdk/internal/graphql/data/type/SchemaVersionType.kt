/*
 * Holds a plain Apollo object-type descriptor whose name is looked up from a string table.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo3.api.ObjectType
import unnamed.StringTable5

public class SchemaVersionType {
  public companion object {
    public val type: ObjectType = ObjectType(StringTable5.decode(14036))
  }
}
