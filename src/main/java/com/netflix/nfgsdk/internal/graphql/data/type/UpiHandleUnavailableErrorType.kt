/*
 * Describes the UPIHandleUnavailableError object type, which lists two implemented types:
 * Sysconf.type and StatsApi.type.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo3.api.ObjectType

class UpiHandleUnavailableErrorType {
  companion object {
    public val type: ObjectType = ObjectType(
        name = "UPIHandleUnavailableError",
        implements = listOf(Sysconf.type, StatsApi.type))
  }
}
