/*
 * Exposes one ObjectType descriptor, created once in the companion, named from
 * StringTable2.decodeString.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo3.api.ObjectType
import unnamed.StringTable2

public class CLContext {
  companion object Holder {
    val type: ObjectType = ObjectType(name = StringTable2.decodeString(13554))
  }
}
