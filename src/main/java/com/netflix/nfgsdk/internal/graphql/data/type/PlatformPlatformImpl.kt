/*
 * Holds one required, non-null sender id string. Equality and hashing use only that string, so two
 * instances with the same id act as the same key.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

class PlatformPlatformImpl(
  val senderId: String
)
{
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is PlatformPlatformImpl) return false
    val impl = other

    if (senderId != impl.senderId) return false

    return true
  }

  override fun hashCode(): Int {
      return senderId.hashCode()
  }

  override fun toString(): String {
      return "NGPFriendship_AcceptInvitationInput(senderId=$senderId)"
  }
}
