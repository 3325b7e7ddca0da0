/*
 * Holds a single Apollo object type named through a decodeString2 string-table lookup.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo3.api.ObjectType
import unnamed.StringTable6

class AppHeartbeat {
  companion object {
    val type: ObjectType = ObjectType(name = StringTable6.decodeString2(7054))
  }
}
