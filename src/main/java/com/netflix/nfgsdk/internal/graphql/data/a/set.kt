/*
 * Supplies the compiled selections for the ngpAchievements field through CompositeMetrics(). The
 * field is a non-null list of non-null elements typed by alertSender.type. Each element is read
 * through an NGPAchievement fragment whose fields come from CpuFrequencyMetricsCollector.root. The
 * field takes no arguments, so the selection does not depend on any variable.
 */
package com.netflix.nfgsdk.internal.graphql.data.a

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledListType
import com.apollographql.apollo3.api.CompiledNotNullType
import com.apollographql.apollo3.api.CompiledSelection
import com.netflix.nfgsdk.internal.graphql.data.fragment.a.CpuFrequencyMetricsCollector
import com.netflix.nfgsdk.internal.graphql.data.type.NGPAchievement as alertSender
import com.netflix.nfgsdk.internal.graphql.data.type.GraphQLString as createInterfaceProxy

public object set {
  /**
   * Each element gets __typename plus the NGPAchievement fragment. An element whose type name is
   * not NGPAchievement keeps only __typename.
   */
  private val achievementFragmentSelections: List<CompiledSelection> = listOf(
      CompiledField.Builder(
        name = "__typename",
        type = 
    CompiledNotNullType(ofType = createInterfaceProxy.type)
    
      ).build(),
      CompiledFragment.Builder(
        typeCondition = "NGPAchievement",
        possibleTypes =    listOf(
        "NGPAchievement"
    )
    
      ).selections(
        selections = CpuFrequencyMetricsCollector.root
      ).build()
  )

  /**
   * Both the list and its elements are non-null, so neither a missing list nor a null entry fits
   * this shape.
   */
  private val achievementsFieldSelections: List<CompiledSelection> = listOf(
      CompiledField.Builder(
        name = "ngpAchievements",
        type = 
    CompiledNotNullType(ofType =  
    CompiledListType(
      ofType = 
    CompiledNotNullType(ofType = alertSender.type
    )
    
    )
    
    )
    
      ).selections(
        selections = achievementFragmentSelections
      ).build()
  )

  /**
   * Each call returns the same shared list.
   */
  @JvmStatic
  public fun CompositeMetrics(): List<CompiledSelection> = achievementsFieldSelections
}
