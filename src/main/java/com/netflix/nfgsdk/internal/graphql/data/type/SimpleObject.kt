/*
 * Declares a schema object type named through StringTableAdapterF that implements no interfaces.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo3.api.ObjectType
import unnamed.StringTableAdapterF

class SimpleObject {
  companion object {
    val type: ObjectType = ObjectType(
            StringTableAdapterF.decodeString2(7193)
    )
  }
}
