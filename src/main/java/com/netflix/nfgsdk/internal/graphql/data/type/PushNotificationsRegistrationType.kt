/*
 * Immutable input holding a receiver id; toString prints it under a fixed label.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

data class PushNotificationsRegistrationType(
  val receiverId: String
) {
  override fun toString(): String =
      "NGPFriendship_SendInvitationInput(receiverId=$receiverId)"
}
