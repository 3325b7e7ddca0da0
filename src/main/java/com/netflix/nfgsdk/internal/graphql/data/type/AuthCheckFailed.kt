/*
 * Exposes one shared ObjectType descriptor whose name comes from StringTable4, built once.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo3.api.ObjectType
import unnamed.StringTable4

public class AuthCheckFailed {
  companion object Holder {
    val type: ObjectType = ObjectType(name = StringTable4.decodeString2(6696))
  }
}
