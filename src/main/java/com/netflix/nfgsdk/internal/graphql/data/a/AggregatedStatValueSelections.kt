/*
 * Describes the selection set for reading one aggregated stat. The root field
 * ngpStat_aggregatedStatValue, queried with the operation variable aggregatedStatName, resolves to
 * a stat outcome whose fields come from StatValueSelections (imported as accept). A single
 * fragment on NGPStat_StatValueOutcome covers the abstract outcome type, so the success and both
 * error types share one field list.
 */
package com.netflix.nfgsdk.internal.graphql.data.a

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.notNull
import com.netflix.nfgsdk.internal.graphql.data.fragment.a.StatValueSelections as accept
import com.netflix.nfgsdk.internal.graphql.data.type.AchievementSelected
import com.netflix.nfgsdk.internal.graphql.data.type.GraphQLString as createInterfaceProxy

@Suppress("NAME_SHADOWING", "UNUSED_EXPRESSION", "UNUSED_ANONYMOUS_PARAMETER", "PropertyName",
    "RedundantVisibilityModifier", "RemoveEmptyParenthesesFromLambdaCall", "RemoveExplicitTypeArguments",
    "SimplifiableCallChain")
public object AggregatedStatValueSelections {
  /**
   * The fragment applies when __typename is any of the three possibleTypes, a success or either
   * error, so a reader must check __typename to tell them apart.
   */
  private val statValueOutcomeSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = createInterfaceProxy.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "NGPStat_StatValueOutcome",
      possibleTypes = listOf("NGPStat_StatValueSuccess", "NGPStat_UnknownStatDefinitionError",
          "NGPStat_StatValueNotFoundError")
    )
    .selections(accept.selections)
    .build()
  )

  /**
   * The server argument is named statDefinitionName, while the variable bound to it is
   * aggregatedStatName, so the operation's variable map must use the latter key.
   */
  private val aggregatedStatValueSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "ngpStat_aggregatedStatValue",
      type = AchievementSelected.type
    )
    .arguments(
      listOf(
        CompiledArgument(
          name = "statDefinitionName",
          value = CompiledVariable("aggregatedStatName")
        )
      )
    )
    .selections(statValueOutcomeSelections)
    .build()
  )

  @JvmStatic
  public fun selections(): List<CompiledSelection> = aggregatedStatValueSelections
}
