/*
 * Declares an Apollo object type descriptor with no interfaces, so its implements list stays at
 * the constructor's default.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo3.api.ObjectType
import unnamed.u6cbu6ecu6cbu6ccu6e6u6f6u6ccu6cbu6dau6ed

/**
 * GraphQL object type without interfaces.
 */
class CheckAccessDenied {
  companion object {
    val type: ObjectType = ObjectType(
      name = u6cbu6ecu6cbu6ccu6e6u6f6u6ccu6cbu6dau6ed.`ۇ۴ۡۙۀۋ۪ۡۏۘۃۙ`(7269)
    )
  }
}
