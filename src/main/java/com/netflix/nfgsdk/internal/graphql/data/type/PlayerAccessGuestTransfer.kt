/*
 * Exposes one cached Apollo ObjectType with no declared interfaces, named by
 * StringTable3.stringAt(12894) when the companion first initializes.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo3.api.ObjectType
import unnamed.StringTable3

public class PlayerAccessGuestTransfer private constructor() {
  public companion object {
    private val objectType: ObjectType = ObjectType(
        name = StringTable3.stringAt(12894)
    )

    public val `type`: ObjectType
      get() = objectType
  }
}
