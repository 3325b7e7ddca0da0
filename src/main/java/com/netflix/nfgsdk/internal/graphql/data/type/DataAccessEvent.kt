/*
 * Exposes an Apollo ObjectType, built once on class initialization, whose name comes from a string
 * table.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo3.api.ObjectType
import unnamed.StringTable3

public class DataAccessEvent {
  public companion object {
    public val type: ObjectType = ObjectType(
        name = StringTable3.decodeString1(6853)
    )
  }
}
