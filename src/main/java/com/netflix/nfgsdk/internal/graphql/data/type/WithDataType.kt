/*
 * Declares a GraphQL object type, named from a string table, that implements three interfaces:
 * NetflixAccessButtonRequest, RequestPlayerAccessEnd and TelemetryApiInterface.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo3.api.ObjectType
import unnamed.StringTableAdapterA

class WithDataType {
  companion object {
    val  type: ObjectType = ObjectType(
        name = StringTableAdapterA.obtain(4851),
        implements = listOf(
            NetflixAccessButtonRequest.type,
            RequestPlayerAccessEnd.type,
            TelemetryApiInterface.type,
        ),
    )
  }
}
