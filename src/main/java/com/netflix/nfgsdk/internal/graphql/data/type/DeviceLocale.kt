/*
 * Provides a static Apollo ObjectType with no interfaces, its name read from a string table.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo3.api.ObjectType
import unnamed.StringTable1

public class DeviceLocale {
  public companion object {
    public val type: ObjectType = ObjectType(
        name = StringTable1.decodeString3(6813)
    )
  }
}
