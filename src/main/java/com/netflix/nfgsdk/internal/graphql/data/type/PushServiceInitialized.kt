/*
 * Declares an Apollo union type named by lookup with three members; one member descriptor is read
 * from a field called objectType, not type.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo3.api.UnionType
import unnamed.StringTable9

class PushServiceInitialized {
  companion object {
    val type: UnionType = UnionType(
      StringTable9.decodeString3(14290),
      ApiEnd.type,
      Presented.objectType,
      ApiBase.type
    )
  }
}
