/*
 * Builds one ObjectType for ConsumerCountry when the companion initializes, listing
 * NetflixAccessButtonRequest.type as implemented; type() returns that instance.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo3.api.ObjectType

public class ConsumerCountry {
  public companion object {
    private val type: ObjectType = ObjectType(
      name = "ConsumerCountry",
      implements = listOf(NetflixAccessButtonRequest.type)
    )

    public fun type(): ObjectType = type
  }
}
