/*
 * Declares one GraphQL object type descriptor with a string-table name and no implemented
 * interfaces.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo3.api.ObjectType
import unnamed.StringTable8

public class getCrashReporterConfig {
  public companion object {
    public val `objectType`: ObjectType = ObjectType(
      name = StringTable8.decodeString1(12893)
    )
  }
}
