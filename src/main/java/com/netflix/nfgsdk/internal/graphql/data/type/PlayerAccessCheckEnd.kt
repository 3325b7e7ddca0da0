/*
 * Exposes one Apollo ObjectType with no declared interfaces, named by
 * StringTableAdapterB.resolveString(12683) when the companion first initializes, and cached for
 * every read.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo3.api.ObjectType
import unnamed.StringTableAdapterB

public class PlayerAccessCheckEnd private constructor() {
  public companion object {
    private val objectType: ObjectType = ObjectType(
        name = StringTableAdapterB.resolveString(12683)
    )

    public val `type`: ObjectType
      get() = objectType
  }
}
