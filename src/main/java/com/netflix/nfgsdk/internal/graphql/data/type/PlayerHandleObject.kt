/*
 * Declares a schema object type whose sole interface is ServePlayerAutoGenHandle, which
 * PlayerErrorObject also implements.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo3.api.ObjectType
import unnamed.StringTable1

class PlayerHandleObject {
  companion object {
    val type: ObjectType = ObjectType(
            StringTable1.decodeString2(13593),
            implements = listOf(ServePlayerAutoGenHandle.type)
    )
  }
}
