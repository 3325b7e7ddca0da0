/*
 * Describes the GraphQL object type UPIHandleModerationError, which implements Sysconf.type and
 * StatsApi.type. Its name string, not the class name, is what the type carries.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo3.api.ObjectType

public class UpiHandleModerationError {
  public companion object {
    private val objectType: ObjectType = ObjectType(
      name = "UPIHandleModerationError",
      implements = listOf(Sysconf.type, StatsApi.type)
    )

    public val type: ObjectType
      get() = objectType
  }
}
