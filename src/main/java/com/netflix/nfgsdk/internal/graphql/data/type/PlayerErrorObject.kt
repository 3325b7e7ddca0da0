/*
 * Declares a schema object type that, like PlayerHandleObject, implements ServePlayerAutoGenHandle
 * and has one more entry in its interface list.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo3.api.ObjectType
import unnamed.StringTable7

class PlayerErrorObject {
  companion object {
    val type: ObjectType = ObjectType(
            StringTable7.decodeString2(13551),
            implements = listOf(ServePlayerAutoGenHandle.type, ErrorCodesBlobStore.CompositeMetrics())
    )
  }
}
