/*
 * Describes the GraphQL object type PinotZeroItemsSection implementing two interfaces.
 * UpiHandleConfiguration also lists the first of them, NetflixAccessButtonRequest.type.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo3.api.ObjectType

public class PinotZeroItemsSection {
  public companion object {
    private val objectType: ObjectType = ObjectType(
      name = "PinotZeroItemsSection",
      implements = listOf(NetflixAccessButtonRequest.type, RequestPlayerAccessEnd.type)
    )

    public val type: ObjectType
      get() = objectType
  }
}
