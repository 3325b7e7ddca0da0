/*
 * Declares a GraphQL object type, named by a string-table lookup, that implements the Sysconf
 * interface.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo3.api.ObjectType
import unnamed.StringTableAdapterD

class SocialActionSelected {
  companion object {
  val type: ObjectType = ObjectType(StringTableAdapterD.decodeString(14446), implements = listOf(Sysconf.type))
}
}
