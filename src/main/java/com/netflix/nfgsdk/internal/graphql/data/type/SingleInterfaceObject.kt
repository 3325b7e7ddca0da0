/*
 * Declares a schema object type that implements only SingleObjectInterface, so fragments on that
 * interface can match it.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo3.api.ObjectType
import unnamed.StringTableAdapterB

class SingleInterfaceObject {
  companion object {
    val type: ObjectType = ObjectType(
            StringTableAdapterB.decodeString2(13425),
            implements = listOf(SingleObjectInterface.type)
    )
  }
}
