/*
 * Declares a schema object type whose name comes from StringTable6 and which has no interfaces.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo3.api.ObjectType
import unnamed.StringTable6

class LeafObject {
  companion object {
    val type: ObjectType = ObjectType(
            StringTable6.decodeString2(7035)
    )
  }
}
