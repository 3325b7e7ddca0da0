/*
 * Supplies the Apollo ObjectType for one GraphQL object type; no interfaces are listed and the
 * name comes from a string table.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo3.api.ObjectType
import unnamed.StringTableAdapterC

public class DeviceBatteryMetricsCollector {
  public companion object {
    public val type: ObjectType = ObjectType(
        name = StringTableAdapterC.decodeString1(10287)
    )
  }
}
