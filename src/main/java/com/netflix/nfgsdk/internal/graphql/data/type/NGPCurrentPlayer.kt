/*
 * Gives the NGPCurrentPlayer schema object one ObjectType whose only listed interface is
 * NetflixAccessButtonRequest.type.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo3.api.ObjectType

public class NGPCurrentPlayer {
  public companion object {
    public val type: ObjectType = ObjectType(
      name = "NGPCurrentPlayer",
      implements = listOf(
          NetflixAccessButtonRequest.type
      )
    )
  }
}
