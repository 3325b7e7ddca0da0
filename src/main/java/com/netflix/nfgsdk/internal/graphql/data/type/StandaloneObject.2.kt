/*
 * Declares one shared Apollo object type descriptor with no interfaces, whose name a helper call
 * produces once.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo3.api.ObjectType
import unnamed.u6fcu6edu6e7_u6c4u6d2u6e8u6eau6d6u6ff_u6d9u6fc

/**
 * GraphQL object type without interfaces.
 */
class StandaloneObject {
  companion object {
    val type: ObjectType = ObjectType(
      name = u6fcu6edu6e7_u6c4u6d2u6e8u6eau6d6u6ff_u6d9u6fc.`_۫ۻۋۮ_ۻ۱ۢ۠۬`(13979)
    )
  }
}
