/*
 * Declares a single shared Apollo object type descriptor that takes its name from a helper call
 * and implements one interface.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo3.api.ObjectType
import unnamed._u6e3u6d0u6f7u6cdu6d0

/**
 * GraphQL object type implementing [ServePlayerAutoGenHandle].
 */
class AutoGenHandleObject {
  companion object {
    /**
     * This value is initialized once, with the companion.
     */
    val type: ObjectType = ObjectType(
      name = _u6e3u6d0u6f7u6cdu6d0.`_۴ۙہ۰ۚۅۓ`(13918),
      implements = listOf(ServePlayerAutoGenHandle.type)
    )
  }
}
