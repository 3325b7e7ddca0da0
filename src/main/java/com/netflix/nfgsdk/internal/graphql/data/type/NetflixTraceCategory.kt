/*
 * Value holder for a required, non-null senderId string; equality and hashing use only that field,
 * so equal ids give equal objects.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

class NetflixTraceCategory(
  val senderId: String,
) {
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is NetflixTraceCategory) return false

    if (senderId != other.senderId) return false

    return true
  }

  override fun hashCode(): Int =
      senderId.hashCode()

  override fun toString(): String = "NGPFriendship_RejectInvitationInput(senderId=$senderId)"
}
