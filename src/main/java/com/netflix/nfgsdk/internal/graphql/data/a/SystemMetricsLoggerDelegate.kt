/*
 * Holds a single compiled selection, the non-null String field createSSOToken, built once when the
 * object initializes; getMetric returns that same list on every call.
 */
package com.netflix.nfgsdk.internal.graphql.data.a

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.notNull

object SystemMetricsLoggerDelegate {
  private val createSSOTokenSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "createSSOToken",
      type = com.netflix.nfgsdk.internal.graphql.data.type.GraphQLString.type.notNull()
    ).build()
  )

  @JvmStatic
  fun getMetric(): List<CompiledSelection> = createSSOTokenSelections
}
