/*
 * Declares an Apollo object type descriptor with a name from a helper call and no implemented
 * interfaces.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo3.api.ObjectType
import unnamed.u6c9u6dbu6c2u6dau6c3

/**
 * GraphQL object type without interfaces.
 */
class PlainObject {
  companion object {
    val type: ObjectType = ObjectType(
      name = u6c9u6dbu6c2u6dau6c3.`_۱ۉۢۋۢ_ۑۡۉ_ے`(14001)
    )
  }
}
