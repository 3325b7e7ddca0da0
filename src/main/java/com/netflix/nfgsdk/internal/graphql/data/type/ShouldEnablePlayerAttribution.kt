/*
 * Declares a GraphQL object type, named by a string-table label lookup, that implements the
 * Sysconf interface.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo3.api.ObjectType
import unnamed.StringTableAdapterA

class ShouldEnablePlayerAttribution {
  companion object {
  val type: ObjectType = ObjectType(StringTableAdapterA.lookupLabel(6670), implements = listOf(Sysconf.type))
}
}
