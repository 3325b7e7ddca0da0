/*
 * Declares an Apollo interface-type descriptor whose name is resolved from a string table.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo3.api.InterfaceType
import unnamed.StringTable9

public class StepDescInterface {
  public companion object {
    public val type: InterfaceType = InterfaceType(StringTable9.decode(14014))
  }
}
