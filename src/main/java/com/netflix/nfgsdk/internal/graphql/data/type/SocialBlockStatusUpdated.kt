/*
 * Declares a GraphQL object type, named from a string table, implementing only the Sysconf
 * interface.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo3.api.ObjectType
import unnamed.StringTable6

class SocialBlockStatusUpdated {
  companion object {
  val type: ObjectType = ObjectType(StringTable6.decodeString2(6674), implements = listOf(Sysconf.type))
}
}
