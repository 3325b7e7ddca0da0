/*
 * Declares a GraphQL object type, named from a string table, that implements two interface types:
 * Sysconf and StatsApi.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo3.api.ObjectType
import unnamed.StringTable2

class CompositeMetricsObject {
  companion object {
    val  type: ObjectType = ObjectType(
        name = StringTable2.lookup(7039),
        implements = listOf(Sysconf.type,
        StatsApi.type),
    )
  }
}
