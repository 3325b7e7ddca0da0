/*
 * Builds the claim-guest mutation's selection tree once. A nullable root field takes one argument
 * bound to a same-named variable, then selects a type-name field and one inline fragment per
 * member of the outcome union, each selecting a non-null message. rootSelections() returns the
 * same list on each call and, lacking @JvmStatic, is reached from Java through INSTANCE.
 */
package com.netflix.nfgsdk.internal.graphql.data.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.notNull
import com.netflix.nfgsdk.internal.graphql.data.type.GraphQLString
import com.netflix.nfgsdk.internal.graphql.data.type.LocalNotificationScheduled as NGPPlayer_ClaimGuestOutcome
import unnamed.PossibleTypeStrings

/**
 * NgpPlayerClaimGuest's selections, written from what its response adapter reads:
 * ngpplayer_claimGuest(input: $input) { __typename, ... on each outcome type { message } }. The
 * argument name is the one its variables adapter (c/DeviceBatteryMetricsCollector1) writes.
 */
object NgpPlayerClaimGuestMutationSelections {
  private val messageSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(name = "message", type = GraphQLString.type.notNull()).build()
  )

  /**
   * Fragments follow the union's members in order. A member added to the union type gains a
   * message fragment with no change here, and an empty member list leaves only the type-name
   * field.
   */
  private val outcomeSelections: List<CompiledSelection> =
    listOf<CompiledSelection>(
      CompiledField.Builder(name = PossibleTypeStrings.lookup(6510), type = GraphQLString.type.notNull()).build()
    ) + NGPPlayer_ClaimGuestOutcome.type.members.map { member ->
      CompiledFragment.Builder(typeCondition = member.name, possibleTypes = listOf(member.name))
        .selections(messageSelections).build()
    }

  private val rootSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(name = "ngpplayer_claimGuest", type = NGPPlayer_ClaimGuestOutcome.type)
      .arguments(listOf(CompiledArgument(PossibleTypeStrings.lookup(205),
          CompiledVariable(PossibleTypeStrings.lookup(205)))))
      .selections(outcomeSelections).build()
  )

  fun rootSelections(): List<CompiledSelection> = rootSelections
}
