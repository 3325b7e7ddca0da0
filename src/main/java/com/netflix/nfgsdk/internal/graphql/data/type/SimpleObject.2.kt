/*
 * Declares an Apollo object type descriptor that has only a name from a helper call and no
 * interfaces.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo3.api.ObjectType
import unnamed.u6c9u6dbu6c2u6dau6c3

/**
 * GraphQL object type without interfaces.
 */
class SimpleObject {
  companion object {
    val type: ObjectType = ObjectType(
      name = u6c9u6dbu6c2u6dau6c3.`_۫ۻۋۮ_ۻ۱ۢ۠۬`(7036)
    )
  }
}
