/*
 * Selects __typename and, when it is Episode, Movie, Season, Show or Supplemental, the fields from
 * readCoreStats.getMetric(). For any other type only __typename is read.
 * ContextualArtworkSelections nests this under unifiedEntity.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment.a

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.notNull
import com.netflix.nfgsdk.internal.graphql.data.type.GraphQLString as createInterfaceProxy

object VideoSelections {
  public val selections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      
      type = createInterfaceProxy.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "Video",
      possibleTypes = listOf("Episode", "Movie", "Season", "Show", "Supplemental")
    ).selections(
      readCoreStats.getMetric()
    ).build()
  )
}
