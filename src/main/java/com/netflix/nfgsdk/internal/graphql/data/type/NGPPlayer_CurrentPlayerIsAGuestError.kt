/*
 * Exposes, as a companion-object field, the Apollo ObjectType descriptor named
 * NGPPlayer_CurrentPlayerIsAGuestError.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo3.api.ObjectType

class NGPPlayer_CurrentPlayerIsAGuestError {
  companion object {
    val metric: ObjectType = ObjectType(name = "NGPPlayer_CurrentPlayerIsAGuestError")
  }
}
