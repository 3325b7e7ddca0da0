/*
 * Declares one shared Apollo descriptor for an object type, pairing its name from a helper call
 * with the two interface descriptors it implements.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo3.api.ObjectType
import unnamed._u6c3u6d6u6f7u6c4u6c3_u6d2_u6e8u6c8u6ffu6e3

/**
 * GraphQL object type implementing [ButtonRequestPeerInterface] and [NetflixAccessButtonRequest].
 */
class ButtonRequestObject {
  companion object {
    /**
     * The interface descriptors are read when this value initializes.
     */
    val type: ObjectType = ObjectType(
      name = _u6c3u6d6u6f7u6c4u6c3_u6d2_u6e8u6c8u6ffu6e3.`_۴ۙہ۰ۚۅۓ`(13873),
      implements = listOf(ButtonRequestPeerInterface.type, NetflixAccessButtonRequest.type)
    )
  }
}
