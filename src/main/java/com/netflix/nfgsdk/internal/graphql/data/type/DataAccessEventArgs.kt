/*
 * Supplies a static Apollo ObjectType without interfaces; its name is read from a string table.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo3.api.ObjectType
import unnamed.StringTable8

public class DataAccessEventArgs {
  public companion object {
    public val type: ObjectType = ObjectType(
        name = StringTable8.decodeString1(13772)
    )
  }
}
