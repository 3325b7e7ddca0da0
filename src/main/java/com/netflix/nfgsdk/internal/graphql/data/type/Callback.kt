/*
 * Exposes one ObjectType descriptor, named from StringTable3, that lists
 * ServePlayerAutoGenHandle.type as the interface it implements.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo3.api.ObjectType
import unnamed.StringTable3

public class Callback {
  companion object Holder {
    val type: ObjectType = ObjectType(name = StringTable3.decodeString(13489),
        implements = listOf(ServePlayerAutoGenHandle.type))
  }
}
