/*
 * Selects the entities connection of a section, paged by three operation variables: entityCursor
 * is passed as after, cols as first, and sectionVersion under its own name. For each connection
 * object the runtime reads __typename and, when it is PinotEntityConnection, the fields from
 * getLatestDiff.getMetric().
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment.a

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.notNull
import com.netflix.nfgsdk.internal.graphql.data.type.GraphQLString as createInterfaceProxy
import com.netflix.nfgsdk.internal.graphql.data.type.getSocialApi

object EntityConnectionSelections {
  private val entityConnectionFields: List<CompiledSelection>

  public val selections: List<CompiledSelection>

  init {
    entityConnectionFields = listOf(
      CompiledField.Builder(
        name = "__typename",
        
        type = createInterfaceProxy.type.notNull()
      ).build(),
      CompiledFragment.Builder(
        typeCondition = "PinotEntityConnection",
        possibleTypes = listOf("PinotEntityConnection")
      ).selections(
        getLatestDiff.getMetric()
      ).build()
    )
    // The arguments are part of the field's identity in Apollo's normalized cache, so results
    // fetched with a different cursor, count or version value are stored as separate entries.
    selections = listOf(
      CompiledField.Builder(
        name = "entities",
        type = getSocialApi.diff.CompositeMetrics()
      ).arguments(
        listOf(CompiledArgument(
          name = "after",
          value = CompiledVariable("entityCursor")
        ),
          CompiledArgument(
          name = "first",
          value = CompiledVariable("cols")
        ),
          CompiledArgument(
          name = "sectionVersion",
          value = CompiledVariable("sectionVersion")
        )
        )
      ).selections(
        entityConnectionFields
      ).build()
    )
  }
}
