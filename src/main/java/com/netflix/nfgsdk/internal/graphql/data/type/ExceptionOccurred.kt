/*
 * Input object carrying one required, non-null guest player id string.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

data class ExceptionOccurred(
  val guestPlayerId: String,
) {
  override fun toString(): String = "NGPPlayer_ClaimGuestInput(guestPlayerId=$guestPlayerId)"
}
