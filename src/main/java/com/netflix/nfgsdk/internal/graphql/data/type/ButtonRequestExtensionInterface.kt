package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo3.api.InterfaceType
import unnamed._u6dbu6cbu6f3u6edu6d6

/**
 * GraphQL interface type without key fields or parent interfaces.
 */
class ButtonRequestExtensionInterface {
  companion object {
    /**
     * No parent interfaces are passed, so only object types listing this one implement it.
     */
    val type: InterfaceType = InterfaceType(
      name = _u6dbu6cbu6f3u6edu6d6.`ۥۖ۴`(13917)
    )
  }
}
