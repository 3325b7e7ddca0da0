/*
 * Holds a GraphQL object type, named through a string-table lookup, that implements no interfaces.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo3.api.ObjectType
import unnamed.StringTableAdapterF

class Severed {
  companion object {
  val type: ObjectType = ObjectType(StringTableAdapterF.decodeString(6920))
}
}
