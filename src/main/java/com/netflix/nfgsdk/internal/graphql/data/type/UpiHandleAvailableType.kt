/*
 * Holds the Apollo schema descriptor for the GraphQL object type UPIHandleAvailable, which
 * declares no interfaces.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo3.api.ObjectType

public class UpiHandleAvailableType {
  public companion object {
    public val type: ObjectType = ObjectType("UPIHandleAvailable")
  }
}
