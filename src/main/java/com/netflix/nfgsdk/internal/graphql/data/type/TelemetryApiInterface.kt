/*
 * Holds one Apollo interface-type descriptor whose name is read from a string table.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo3.api.InterfaceType
import unnamed.StringTable6

public class TelemetryApiInterface {
  public companion object {
    public val type: InterfaceType = InterfaceType(StringTable6.resolve(14879))
  }
}
