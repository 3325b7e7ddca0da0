/*
 * Builds a static Apollo compiled selection tree that starts at ngpCurrentPlayer and reaches the
 * receiving player of each sent friendship invitation. The tree is built once, when the object
 * initializes. The lists are assembled leaf first, because each field or fragment builder takes a
 * child list that is already built. Only the finished root list is kept, in selections.
 */
package com.netflix.nfgsdk.internal.graphql.data.a

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull
import com.netflix.nfgsdk.internal.graphql.data.type.PushNotificationType
import com.netflix.nfgsdk.internal.graphql.data.type.TimeZone
import com.netflix.nfgsdk.internal.graphql.data.type.logHandledException

/** Compiled selection set for the sent friendship invitations of the current player. */
object copyArrayInto {
  @JvmStatic
  public val selections: List<CompiledSelection>

  init {
    // __typename is selected next to the NGPPlayer fragment so the response's concrete type can be
    // matched against possibleTypes; the fragment's fields come from putMetric().
    val playerSelections: List<CompiledSelection> = listOf(
      CompiledField.Builder(
        name = "__typename",
        type = com.netflix.nfgsdk.internal.graphql.data.type.GraphQLString.type.notNull()
      ).build(),
      CompiledFragment.Builder(
        typeCondition = "NGPPlayer",
        possibleTypes = listOf("NGPPlayer")
      ).selections(com.netflix.nfgsdk.internal.graphql.data.fragment.a.start.putMetric()).build()
    )

    val invitationSelections: List<CompiledSelection> = listOf(
      CompiledField.Builder(
        name = "createdAt",
        type = com.netflix.nfgsdk.internal.graphql.data.type.DateTime.type.notNull()
      ).build(),
      CompiledField.Builder(
        name = "receiver",
        type = TimeZone.type().notNull()
      ).selections(playerSelections).build()
    )

    // friendshipSentInvitations is a non-null list of non-null items, so an empty list is a valid
    // answer but a null list or a null entry is not.
    val sentInvitationSelections: List<CompiledSelection> = listOf(
      CompiledField.Builder(
        name = "id",
        type = com.netflix.nfgsdk.internal.graphql.data.type.InterfaceProxyHelper.scalarType.notNull()
      ).build(),
      CompiledField.Builder(
        name = "friendshipSentInvitations",
        type = PushNotificationType.type.notNull().list().notNull()
      ).selections(invitationSelections).build()
    )

    val currentPlayerSelections: List<CompiledSelection> = listOf(
      CompiledField.Builder(
        name = "__typename",
        type = com.netflix.nfgsdk.internal.graphql.data.type.GraphQLString.type.notNull()
      ).build(),
      CompiledFragment.Builder(
        typeCondition = "NGPCurrentPlayer",
        possibleTypes = listOf("NGPCurrentPlayer")
      ).selections(sentInvitationSelections).build()
    )

    // The root field has no notNull() wrapper and takes no arguments.
    selections = listOf(
      CompiledField.Builder(
        name = "ngpCurrentPlayer",
        type = logHandledException.getMetric()
      ).selections(currentPlayerSelections).build()
    )
  }
}
