/*
 * Declares one shared Apollo descriptor for an object type that implements only the common
 * interface.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo3.api.ObjectType
import unnamed.u6fau6f6u6c7u6f7u6d1u6ceu6d9u6ed

/**
 * GraphQL object type implementing [CommonInterface].
 */
class CommonInterfaceObject {
  companion object {
    /**
     * This value is built once per class load.
     */
    val type: ObjectType = ObjectType(
      name = u6fau6f6u6c7u6f7u6d1u6ceu6d9u6ed.`_۴ۙہ۰ۚۅۓ`(13995),
      implements = listOf(CommonInterface.type)
    )
  }
}
