/*
 * Builds an Apollo object type whose name comes from a string table and which implements
 * Sysconf.type.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo3.api.ObjectType
import unnamed.StringTable7

class AggregatedStat {
  companion object {
    val type: ObjectType = ObjectType(name = StringTable7.decodeString1(13304),
        implements = listOf(Sysconf.type))
  }
}
