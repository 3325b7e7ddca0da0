/*
 * Declares a schema object type with a looked-up name and an empty interface list.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo3.api.ObjectType
import unnamed.StringTableAdapterE

class StandaloneObject {
  companion object {
    val type: ObjectType = ObjectType(
            StringTableAdapterE.decodeString2(13209)
    )
  }
}
