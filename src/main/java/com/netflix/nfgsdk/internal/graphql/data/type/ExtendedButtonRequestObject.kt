/*
 * Declares one shared Apollo descriptor for an object type with three interfaces: the extension
 * interface plus the two that ButtonRequestObject also implements.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo3.api.ObjectType
import unnamed._u6d7u6ea_u6f1u6f7u6e2u6c1u6fau6cau6d6_u6ffu6f8u6efu6f5

/**
 * GraphQL object type implementing [ButtonRequestPeerInterface], [ButtonRequestExtensionInterface]
 * and [NetflixAccessButtonRequest].
 */
class ExtendedButtonRequestObject {
  companion object {
    /**
     * The companions of the listed interfaces initialize before this value is set.
     */
    val type: ObjectType = ObjectType(
      name = _u6d7u6ea_u6f1u6f7u6e2u6c1u6fau6cau6d6_u6ffu6f8u6efu6f5.`_۵_ۇۚ۷۵_`(13895),
      implements = listOf(ButtonRequestPeerInterface.type, ButtonRequestExtensionInterface.type,
          NetflixAccessButtonRequest.type)
    )
  }
}
