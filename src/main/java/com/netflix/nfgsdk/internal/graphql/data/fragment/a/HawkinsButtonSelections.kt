/*
 * Selects a button's __typename and, when it is PinotHawkinsButton, the fields of
 * ActionSelections. Reading ActionSelections.selections while this object initializes runs
 * ActionSelections' init block first.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment.a

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.notNull
import com.netflix.nfgsdk.internal.graphql.data.type.GraphQLString as createInterfaceProxy

object HawkinsButtonSelections {
  public val selections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = createInterfaceProxy.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "PinotHawkinsButton",
      possibleTypes = listOf("PinotHawkinsButton")
    ).selections(
      ActionSelections.selections
    ).build()
  )
}
