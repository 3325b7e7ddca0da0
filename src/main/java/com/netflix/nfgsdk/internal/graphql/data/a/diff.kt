/*
 * Builds the static Apollo compiled selection tree for ngpSocial_acknowledgeInvitation. The field
 * takes a single input variable and returns a result whose concrete type is told apart by
 * __typename. A success returns the affected notifications with their readAt time and the current
 * player's id, and an error returns a developerMessage. Child lists are created before the parents
 * that embed them, and the finished root list is the only value stored, in selections.
 */
package com.netflix.nfgsdk.internal.graphql.data.a

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull
import com.netflix.nfgsdk.internal.graphql.data.type.AchievementReadReceipt
import com.netflix.nfgsdk.internal.graphql.data.type.InGameEventBase
import com.netflix.nfgsdk.internal.graphql.data.type.logHandledException

/** Compiled selection set for the ngpSocial_acknowledgeInvitation field. */
object diff {
  @JvmStatic
  public val selections: List<CompiledSelection>

  init {
    val readAtSelections: List<CompiledSelection> = listOf(
      CompiledField.Builder(
        name = "readAt",
        type = com.netflix.nfgsdk.internal.graphql.data.type.close.CompositeMetrics.set()
      ).build()
    )

    val idSelections: List<CompiledSelection> = listOf(
      CompiledField.Builder(
        name = "id",
        type = com.netflix.nfgsdk.internal.graphql.data.type.InterfaceProxyHelper.diff.diff().notNull()
      ).build()
    )

    // notifications is a nullable list of non-null items, so the list itself may be absent but no
    // entry inside it may be null. ngpCurrentPlayer gets no notNull() wrapper.
    val notificationsSelections: List<CompiledSelection> = listOf(
      CompiledField.Builder(
        name = "notifications",
        type = AchievementReadReceipt.type.notNull().list()
      ).selections(readAtSelections).build(),
      CompiledField.Builder(
        name = "ngpCurrentPlayer",
        type = logHandledException.getMetric()
      ).selections(idSelections).build()
    )

    // developerMessageSelections and developerMessageErrorSelections are identical lists; one
    // serves the specific acknowledge error fragment and the other the shared error fragment.
    val developerMessageSelections: List<CompiledSelection> = listOf(
      CompiledField.Builder(
        name = "developerMessage",
        type = com.netflix.nfgsdk.internal.graphql.data.type.createInterfaceProxy.getMetric.diff()
      ).build()
    )

    val developerMessageErrorSelections: List<CompiledSelection> = listOf(
      CompiledField.Builder(
        name = "developerMessage",
        type = com.netflix.nfgsdk.internal.graphql.data.type.createInterfaceProxy.getMetric.diff()
      ).build()
    )

    // Fragments match on possibleTypes. "NGPSocial_AcknowledgeNotificationError" appears in both
    // the second and the third fragment, so such a response is read through both, and both ask for
    // the same developerMessage field. A success type matches only the first fragment, and another
    // listed error type such as "NGPSocial_RemoveFriendError" matches only the third.
    val acknowledgeSelections: List<CompiledSelection> = listOf(
      CompiledField.Builder(
        name = "__typename",
        type = com.netflix.nfgsdk.internal.graphql.data.type.createInterfaceProxy.getMetric.diff().notNull()
      ).build(),
      CompiledFragment.Builder(
        typeCondition = "NGPSocial_AcknowledgeNotificationSuccess",
        possibleTypes = listOf("NGPSocial_AcknowledgeNotificationSuccess")
      ).selections(notificationsSelections).build(),
      CompiledFragment.Builder(
        typeCondition = "NGPSocial_AcknowledgeNotificationError",
        possibleTypes = listOf("NGPSocial_AcknowledgeNotificationError")
      ).selections(developerMessageErrorSelections).build(),
      CompiledFragment.Builder(
        typeCondition = "NGPSocial_ErrorOutcome",
        possibleTypes = listOf(
          "NGPSocial_AcceptInvitationError",
          "NGPSocial_AcknowledgeNotificationError",
          "NGPSocial_AddPlayerBlockError",
          "NGPSocial_AssociatedPlayerFriendshipLimitError",
          "NGPSocial_CurrentPlayerFriendshipLimitError",
          "NGPSocial_RejectInvitationError",
          "NGPSocial_RemoveFriendError",
          "NGPSocial_RemovePlayerBlockError",
          "NGPSocial_SendInvitationError",
          "NGPSocial_UpdatePrivacySettingsError",
          "NGPSocial_WithdrawInvitationError"
        )
      ).selections(developerMessageSelections).build()
    )

    // The result is wrapped in notNull(). Its only argument, input, is bound to the operation
    // variable of the same name.
    selections = listOf(
      CompiledField.Builder(
        name = "ngpSocial_acknowledgeInvitation",
        type = InGameEventBase.type.notNull()
      ).arguments(listOf(
        CompiledArgument("input", CompiledVariable("input")))
      ).selections(acknowledgeSelections).build()
    )
  }
}
