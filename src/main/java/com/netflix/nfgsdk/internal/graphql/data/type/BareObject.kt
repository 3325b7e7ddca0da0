/*
 * Declares a schema object type with a looked-up name and no interfaces.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo3.api.ObjectType
import unnamed.StringTable5

class BareObject {
  companion object {
    val type: ObjectType = ObjectType(
            StringTable5.decodeString2(13545)
    )
  }
}
