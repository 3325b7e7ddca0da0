/*
 * Builds a GraphQL union type of two member object types once, in the companion's init block, with
 * the name from a string-table lookup.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo3.api.ObjectType
import com.apollographql.apollo3.api.UnionType
import unnamed.StringTable9

class TwoMemberUnion {
  companion object {
    val type: UnionType

    init {
      val types: kotlin.Array<ObjectType> = arrayOf(
          TwoMemberUnionFirst.type,
          TwoMemberUnionSecond.type
      )
      // The name is looked up before the UnionType is built, so it is ready when type is assigned.
      val s = StringTable9.decodeString7(14185)
      type = UnionType(
          s,
          *types
      )
    }
  }
}
