/*
 * Declares a plain Apollo object-type descriptor, named by a string-table lookup.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo3.api.ObjectType
import unnamed.StringTable3

public class StepNameType {
  public companion object {
    public val type: ObjectType = ObjectType(StringTable3.decode(12897))
  }
}
