/*
 * Describes the GraphQL object type UPIHandleConfiguration with a single implemented interface.
 * The name string spells UPI in capitals, unlike the Kotlin class name.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo3.api.ObjectType

public class UpiHandleConfiguration {
  public companion object {
    private val objectType: ObjectType = ObjectType(
      name = "UPIHandleConfiguration",
      implements = listOf(NetflixAccessButtonRequest.type)
    )

    public val type: ObjectType
      get() = objectType
  }
}
