/*
 * Holds a GraphQL object type named through a string-table lookup, with no interfaces.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo3.api.ObjectType
import unnamed.StringTable9

class ShareInfo {
  companion object {
  val type: ObjectType = ObjectType(StringTable9.decodeString(6516))
}
}
