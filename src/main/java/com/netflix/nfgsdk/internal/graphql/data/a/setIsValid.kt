/*
 * Builds the compiled selections for the ngpLeaderboard field and returns them from diff(). The
 * field's leaderboardName argument is bound to the variable of the same name. When the result's
 * __typename is NGPLeaderboard, it reads the non-null name and an optional currentPlayerEntry.
 * That entry, when it is an NGPLeaderboard_Entry, is read through the fields from
 * getClockTicksPerSecond.getMetric(). The lists nest from leaf to root in declaration order, which
 * the object's top-to-bottom initialization needs.
 */
package com.netflix.nfgsdk.internal.graphql.data.a

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledNotNullType
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.netflix.nfgsdk.internal.graphql.data.fragment.a.getClockTicksPerSecond
import com.netflix.nfgsdk.internal.graphql.data.type.DeepLinkInput
import com.netflix.nfgsdk.internal.graphql.data.type.InterfaceProxyHelper
import com.netflix.nfgsdk.internal.graphql.data.type.TraceEventFormatTypeX
import com.netflix.nfgsdk.internal.graphql.data.type.GraphQLString as createInterfaceProxy

public object setIsValid {
  /**
   * An entry gets __typename plus the NGPLeaderboard_Entry fragment. An entry of another type gets
   * only __typename.
   */
  private val entrySelections: List<CompiledSelection> = listOf(
      CompiledField.Builder(
        name = "__typename",
        type = 
    CompiledNotNullType(ofType = createInterfaceProxy.type)
    
      ).build(),
      CompiledFragment.Builder(
        typeCondition = "NGPLeaderboard_Entry",
        possibleTypes =    listOf(
        "NGPLeaderboard_Entry"
    )
    
      ).selections(
        selections = getClockTicksPerSecond.getMetric()
      ).build()
  )

  /**
   * name must be present, while currentPlayerEntry, typed by TraceEventFormatTypeX.type(), is not
   * wrapped non-null. A leaderboard with no entry for the current player therefore still fits this
   * shape.
   */
  private val entryFieldSelections: List<CompiledSelection> = listOf(
      CompiledField.Builder(
        name = "name",
        type = 
    CompiledNotNullType(ofType = InterfaceProxyHelper.scalarType)
    
      ).build(),
      CompiledField.Builder(
        name = "currentPlayerEntry",
        type = 
    TraceEventFormatTypeX.type()
    
      ).selections(
        selections = entrySelections
      ).build()
  )

  /**
   * Only NGPLeaderboard has a fragment here. Any other __typename returned for this field yields
   * __typename alone.
   */
  private val leaderboardUnionSelections: List<CompiledSelection> = listOf(
      CompiledField.Builder(
        name = "__typename",
        type = 
    CompiledNotNullType(ofType = createInterfaceProxy.type)
    
      ).build(),
      CompiledFragment.Builder(
        typeCondition = "NGPLeaderboard",
        possibleTypes = 
    listOf(
        "NGPLeaderboard"
    )
    
      ).selections(
        selections = entryFieldSelections
      ).build()
  )

  /**
   * This is the root field. DeepLinkInput.type has no non-null wrapper, so the leaderboard may be
   * absent. The argument value is taken from the leaderboardName variable at execution.
   */
  private val leaderboardFieldSelections: List<CompiledSelection> = listOf(
      CompiledField.Builder(
        name = "ngpLeaderboard",
        type = DeepLinkInput.type
      ).arguments(
        arguments = listOf(
            CompiledArgument(
              name = "leaderboardName",
              value = CompiledVariable("leaderboardName")
            )
        )
      ).selections(
        selections = leaderboardUnionSelections
      ).build()
  )

  @JvmStatic
  public fun diff(): List<CompiledSelection> = leaderboardFieldSelections
}
