/*
 * Describes an Apollo compiled selection tree that selects subGame and, inside it, the
 * universalLinkUri and displaySubtitle string fields. getMetric returns the same root list on
 * every call, and both lists are built once when the object initializes.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment.a

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.netflix.nfgsdk.internal.graphql.data.type.GraphQLString as createInterfaceProxy
import com.netflix.nfgsdk.internal.graphql.data.type.getScore

public object getReader {
  private val subGameSelections: List<CompiledSelection> = listOf(
      CompiledField.Builder(
        name = "universalLinkUri",
        type = createInterfaceProxy.type
      ).build(),
      CompiledField.Builder(
        name = "displaySubtitle",
        type = createInterfaceProxy.type
      ).build()
  )

  /**
   * Object properties initialize in declaration order, so subGameSelections must stay above this
   * list, or it would be embedded before it exists.
   */
  private val rootSelections: List<CompiledSelection> = listOf(
      CompiledField.Builder(
        name = "subGame",
        type = getScore.putMetric.CompositeMetrics()
      ).selections(
        selections = subGameSelections
      ).build()
  )

  @JvmStatic
  public fun getMetric(): List<CompiledSelection> = rootSelections
}
