/*
 * Builds a GraphQL union type once, when the companion object initializes, from three member
 * object types and a name from a string-table lookup.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo3.api.ObjectType
import com.apollographql.apollo3.api.UnionType
import unnamed.StringTable9

class AggregatedStatUnion {
  companion object {
    val type: UnionType

    init {
      val types: kotlin.Array<ObjectType> = arrayOf(
          AggregatedStatUnionFirst.type,
          AggregatedStat.type,
          AggregatedStatUnionLast.type
      )
      val s = StringTable9.decodeString1(14884)
      // The spread operator passes the array to UnionType's vararg of possible member types.
      type = UnionType(
          s,
          *types
      )
    }
  }
}
