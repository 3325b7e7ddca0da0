/*
 * Exposes one cached Apollo ObjectType named by StringTableAdapterB.lookupString(4935). Its only
 * declared interface is ServePlayerAutoGenHandle, read once at companion initialization.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo3.api.ObjectType
import unnamed.StringTableAdapterB

public class PlayerAccessInfo private constructor() {
  public companion object {
    private val objectType: ObjectType = ObjectType(
        name = StringTableAdapterB.lookupString(4935), 
        implements = listOf(ServePlayerAutoGenHandle.type)
    )

    public val `type`: ObjectType
      get() = objectType
  }
}
