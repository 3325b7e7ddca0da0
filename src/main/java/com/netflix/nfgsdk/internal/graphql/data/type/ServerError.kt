/*
 * Exposes a GraphQL object type descriptor that implements three interfaces:
 * ErrorContextInterface, ErrorSessionInterface and NetflixAccessButtonRequest, named via
 * EventArgsStrings.lookup.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo3.api.ObjectType
import unnamed.EventArgsStrings

public class ServerError {
  public companion object {
    public val type: ObjectType = ObjectType(name =
        EventArgsStrings.lookup(14401), implements =
        listOf(ErrorContextInterface.type, ErrorSessionInterface.type,
        NetflixAccessButtonRequest.type))
  }
}
