/*
 * Describes a GraphQL object type that implements two interfaces, one of them the objectType held
 * by getTelemetryApi, with its name taken from a string table.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo3.api.ObjectType
import unnamed.StringTable6

public class getCode {
  public companion object {
    public val `objectType`: ObjectType = ObjectType(
      name = StringTable6.decodeString3(13955),
      implements = listOf(
        NetflixAccessButtonRequest.type,
        getTelemetryApi.objectType,
      )
    )
  }
}
