/*
 * Exposes one cached Apollo ObjectType with no declared interfaces, its name looked up by
 * StringTableAdapterC.lookupString(6727) at companion initialization.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo3.api.ObjectType
import unnamed.StringTableAdapterC

public class PlayerAccessCheckError private constructor() {
  public companion object {
    private val objectType: ObjectType = ObjectType(
        name = StringTableAdapterC.lookupString(6727)
    )

    public val `type`: ObjectType
      get() = objectType
  }
}
