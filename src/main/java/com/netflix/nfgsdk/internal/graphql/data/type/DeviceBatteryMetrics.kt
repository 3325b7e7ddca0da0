/*
 * Holds a static Apollo ObjectType, without interfaces, whose name is looked up in a string table.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo3.api.ObjectType
import unnamed.StringTable6

public class DeviceBatteryMetrics {
  public companion object {
    public val type: ObjectType = ObjectType(
        name = StringTable6.decodeString7(10334)
    )
  }
}
