/*
 * Exposes one cached Apollo ObjectType with no declared interfaces, named by
 * StringTableAdapterE.readString(6666) when the companion first initializes.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo3.api.ObjectType
import unnamed.StringTableAdapterE

public class PlayerStateEvent private constructor() {
  public companion object {
    private val objectType: ObjectType = ObjectType(
        name = StringTableAdapterE.readString(6666)
    )

    public val `type`: ObjectType
      get() = objectType
  }
}
