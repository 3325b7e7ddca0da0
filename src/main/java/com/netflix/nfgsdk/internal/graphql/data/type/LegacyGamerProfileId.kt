/*
 * Holds an Apollo ObjectType whose name is the result of the string table's decodeString call for
 * one index.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo3.api.ObjectType
import unnamed.StringTableAdapterB

public class LegacyGamerProfileId {
  public companion object {
    public val type: ObjectType = ObjectType(name = StringTableAdapterB.decodeString(13972))
  }
}
