/*
 * Selects a stat lookup result that takes one of three shapes, told apart by __typename. Only
 * NGPStat_StatValueSuccess brings data: the required statDefinitionName and
 * aggregatedStatValueAsInt. The two error types select only __typename, so a caller learns which
 * error occurred but gets no further detail.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment.a

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.notNull
import com.netflix.nfgsdk.internal.graphql.data.type.InterfaceProxyHelper
import com.netflix.nfgsdk.internal.graphql.data.type.GraphQLString as createInterfaceProxy
import com.netflix.nfgsdk.internal.graphql.data.type.onReceive

object StatValueSelections {
  private val statValueMetrics: List<CompiledSelection>

  /**
   * It holds the same single field as statValueNotFoundFields. Each error fragment gets its own
   * list, so a field added to one error type does not show up under the other.
   */
  private val unknownStatFields: List<CompiledSelection>

  private val statValueNotFoundFields: List<CompiledSelection>

  public val selections: List<CompiledSelection>

  init {
    // Both fields are non-null, so a success result without a name or an integer value does not
    // fit this selection.
    statValueMetrics = listOf(
      CompiledField.Builder(
        name = "statDefinitionName",
        
        type = InterfaceProxyHelper.scalarType.notNull()
      ).build(),
      CompiledField.Builder(
        name = "aggregatedStatValueAsInt",
        
        type = onReceive.diff().notNull()
      ).build()
    )
    unknownStatFields = listOf(
      CompiledField.Builder(
        name = "__typename",
        
        type = createInterfaceProxy.type.notNull()
      ).build()
    )
    statValueNotFoundFields = listOf(
      CompiledField.Builder(
        name = "__typename",
        
        type = createInterfaceProxy.type.notNull()
      ).build()
    )
    // A __typename that matches none of the three fragments gets only __typename and no fields
    // from any fragment.
    selections = listOf(
      CompiledField.Builder(
        name = "__typename",
        
        type = createInterfaceProxy.type.notNull()
      ).build(),
      CompiledFragment.Builder(
        typeCondition = "NGPStat_StatValueSuccess",
        possibleTypes = listOf("NGPStat_StatValueSuccess")
      ).selections(
        statValueMetrics
      ).build(),
      CompiledFragment.Builder(
        typeCondition = "NGPStat_UnknownStatDefinitionError",
        possibleTypes = listOf("NGPStat_UnknownStatDefinitionError")
      ).selections(
        unknownStatFields
      ).build(),
      CompiledFragment.Builder(
        typeCondition = "NGPStat_StatValueNotFoundError",
        possibleTypes = listOf("NGPStat_StatValueNotFoundError")
      ).selections(
        statValueNotFoundFields
      ).build()
    )
  }
}
