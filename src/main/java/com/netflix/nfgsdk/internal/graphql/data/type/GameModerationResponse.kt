/*
 * Holds one ObjectType for the GameModerationResponse schema object, with no declared interfaces.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo3.api.ObjectType

public class GameModerationResponse {
  public companion object {
    public val type: ObjectType = ObjectType(
      name = "GameModerationResponse",
    )
  }
}
