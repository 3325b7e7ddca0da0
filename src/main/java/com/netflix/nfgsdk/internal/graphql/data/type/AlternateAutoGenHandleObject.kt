/*
 * Exposes one shared Apollo descriptor for a GraphQL object type and the single interface it
 * implements.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo3.api.ObjectType
import unnamed._u6d8u6c3u6e1u6d6u6fcu6dfu6d6u6e8

/**
 * GraphQL object type implementing [ServePlayerAutoGenHandle].
 */
class AlternateAutoGenHandleObject {
  companion object {
    /**
     * The name comes from a helper call with a fixed argument, made once when the companion
     * initializes.
     */
    val type: ObjectType = ObjectType(
      name = _u6d8u6c3u6e1u6d6u6fcu6dfu6d6u6e8.`_۴ۙہ۰ۚۅۓ`(13922),
      implements = listOf(ServePlayerAutoGenHandle.type)
    )
  }
}
