/*
 * Exposes an object-type descriptor declared as implementing both the Sysconf and StatsApi
 * interface types.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo3.api.ObjectType
import unnamed.StringTable8

class SubmitStatRecordResult {
  companion object {
    val type: ObjectType = ObjectType(StringTable8.stringAt(7037), implements = listOf(Sysconf.type, StatsApi.type))
  }
}
