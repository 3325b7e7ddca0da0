/*
 * Holds the descriptor for the object type NGPPlayerPrivacy_PlayerBlockNotFoundError as a
 * companion constant.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo3.api.ObjectType

class PlayerBlockNotFoundErrorType {
  companion object {
    public val type: ObjectType = ObjectType("NGPPlayerPrivacy_PlayerBlockNotFoundError")
  }
}
