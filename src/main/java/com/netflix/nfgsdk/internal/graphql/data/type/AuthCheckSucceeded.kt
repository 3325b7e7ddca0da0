/*
 * Exposes one shared ObjectType descriptor, built once in the companion, with its name taken from
 * StringTable2.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo3.api.ObjectType
import unnamed.StringTable2

public class AuthCheckSucceeded {
  companion object Holder {
    val type: ObjectType = ObjectType(name = StringTable2.decodeString2(13440))
  }
}
