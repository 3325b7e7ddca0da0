/*
 * Publishes a companion ObjectType, named through a string-table lookup, whose implements list
 * holds a single type.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo3.api.ObjectType
import unnamed.StringTable2

class CompositeMetricsCollector() {
  companion object {
    public val type: ObjectType = ObjectType(StringTable2.getString(13631),
        implements =
        listOf(ServePlayerAutoGenHandle.type))
  }
}
