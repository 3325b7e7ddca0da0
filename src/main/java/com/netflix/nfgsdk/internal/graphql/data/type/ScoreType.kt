/*
 * Provides one Apollo object-type descriptor, its name taken from a string table, with no
 * interfaces.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo3.api.ObjectType
import unnamed.StringTable2

public class ScoreType {
  public companion object {
    public val type: ObjectType = ObjectType(StringTable2.decode(14053))
  }
}
