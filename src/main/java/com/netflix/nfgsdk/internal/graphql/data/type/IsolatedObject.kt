/*
 * Declares a schema object type with a looked-up name and no implemented interfaces.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo3.api.ObjectType
import unnamed.StringTable9

class IsolatedObject {
  companion object {
    val type: ObjectType = ObjectType(
            StringTable9.decodeString2(7284)
    )
  }
}
