/*
 * Schema descriptor for the NGPPlayer_ClaimGuestSuccess object type, with no interfaces listed.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo3.api.ObjectType

class NGPPlayer_ClaimGuestSuccess {
  companion object {
    val type: ObjectType = ObjectType(name = "NGPPlayer_ClaimGuestSuccess")
  }
}
