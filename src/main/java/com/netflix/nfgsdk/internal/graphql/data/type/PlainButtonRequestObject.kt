/*
 * Declares one shared Apollo descriptor for an object type that implements only the access button
 * request interface.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo3.api.ObjectType
import unnamed.u6d0u6e6u6f1u6e0u6c1

/**
 * GraphQL object type implementing [NetflixAccessButtonRequest].
 */
class PlainButtonRequestObject {
  companion object {
    val type: ObjectType = ObjectType(
      name = u6d0u6e6u6f1u6e0u6c1.`_۴ۙہ۰ۚۅۓ`(453),
      implements = listOf(NetflixAccessButtonRequest.type)
    )
  }
}
