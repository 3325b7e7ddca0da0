/*
 * Exposes a static Apollo ObjectType named through a string-table lookup and implementing no
 * interfaces.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo3.api.ObjectType
import unnamed.StringTable2

public class DeviceBatteryMetricsCollector1 {
  public companion object {
    public val type: ObjectType = ObjectType(
        name = StringTable2.decodeString4(13821)
    )
  }
}
