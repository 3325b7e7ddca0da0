/*
 * Builds the Apollo compiled selection tree for the ngpPlayers field and returns it from diff().
 * The field's playerIds argument is bound to the userIds variable. Data nests from the leaves up:
 * the player fragments and the two error shapes are built first, combined into a union keyed on
 * __typename, and then wrapped by the ngpPlayers field. Every list is a private val of the object,
 * so the lists are built once, in declaration order, on first access, and each caller shares them.
 */
package com.netflix.nfgsdk.internal.graphql.data.a

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledListType
import com.apollographql.apollo3.api.CompiledNotNullType
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.netflix.nfgsdk.internal.graphql.data.fragment.a.CpuFrequencyMetricsCollectorInitializer
import com.netflix.nfgsdk.internal.graphql.data.fragment.a.CpuMetrics
import com.netflix.nfgsdk.internal.graphql.data.fragment.a.ProcFileReader
import com.netflix.nfgsdk.internal.graphql.data.fragment.a.skipPast
import com.netflix.nfgsdk.internal.graphql.data.fragment.a.start
import com.netflix.nfgsdk.internal.graphql.data.type.AddedMultipleContexs
import com.netflix.nfgsdk.internal.graphql.data.type.InterfaceProxyHelper
import com.netflix.nfgsdk.internal.graphql.data.type.GraphQLString as createInterfaceProxy
import com.netflix.nfgsdk.internal.graphql.data.type.LocalizedStringType as dumpEvent

public object readProcFile {
  /**
   * These selections apply when an element's __typename is NGPPlayer. They contain __typename plus
   * five fragments, each conditioned on NGPPlayer, whose fields come from start, ProcFileReader,
   * CpuMetrics, skipPast and CpuFrequencyMetricsCollectorInitializer. This list must stay above
   * playerUnionSelections, because object properties initialize top to bottom and a forward
   * reference would read null.
   */
  private val playerSelections: List<CompiledSelection> = listOf(
      CompiledField.Builder(
        name = "__typename",
        type = 
    CompiledNotNullType(ofType = createInterfaceProxy.type)
    
      ).build(),
      CompiledFragment.Builder(
        typeCondition = "NGPPlayer",
        possibleTypes =    listOf(
        "NGPPlayer"
    )
    
      ).selections(
        selections = start.putMetric()
      ).build(),
      CompiledFragment.Builder(
        typeCondition = "NGPPlayer",
        possibleTypes =    listOf(
        "NGPPlayer"
    )
    
      ).selections(
        selections = ProcFileReader.set()
      ).build(),
      CompiledFragment.Builder(
        typeCondition = "NGPPlayer",
        possibleTypes =    listOf(
        "NGPPlayer"
    )
    
      ).selections(
        selections = CpuMetrics.putMetric()
      ).build(),
      CompiledFragment.Builder(
        typeCondition = "NGPPlayer",
        possibleTypes =    listOf(
        "NGPPlayer"
    )
    
      ).selections(
        selections = skipPast.getMetric()
      ).build(),
      CompiledFragment.Builder(
        typeCondition = "NGPPlayer",
        possibleTypes =    listOf(
        "NGPPlayer"
    )
    
      ).selections(
        selections = CpuFrequencyMetricsCollectorInitializer.putMetric()
      ).build()
  )

  /**
   * This holds the nullable string value read inside localizedDescription on the not-found branch;
   * the GraphQLString type carries no non-null wrapper.
   */
  private val valueSelections: List<CompiledSelection> = listOf(
      CompiledField.Builder(
        name = "value",
        type = 
    createInterfaceProxy.type
    
      ).build()
  )

  /**
   * This is the not-found branch. __typename and playerId are wrapped in CompiledNotNullType,
   * while localizedDescription is typed by dumpEvent.type() without a wrapper, so the description
   * can be absent while the id cannot.
   */
  private val playerNotFoundSelections: List<CompiledSelection> = listOf(
      CompiledField.Builder(
        name = "__typename",
        type = 
    CompiledNotNullType(ofType = createInterfaceProxy.type)
    
      ).build(),
      CompiledField.Builder(
        name = "playerId",
        type = 
    CompiledNotNullType(ofType = InterfaceProxyHelper.scalarType)
    
      ).build(),
      CompiledField.Builder(
        name = "localizedDescription",
        type = 
    
    dumpEvent.type()
    
      ).selections(
        selections = valueSelections
      ).build()
  )

  /**
   * It has the same shape as valueSelections but is kept as a separate list for the lookup-error
   * branch, so editing one branch's description fields leaves the other unchanged.
   */
  private val lookupErrorValueSelections: List<CompiledSelection> = listOf(
      CompiledField.Builder(
        name = "value",
        type = 
    createInterfaceProxy.type
    
      ).build()
  )

  /**
   * This is the lookup-error branch, with the same three fields and nullability as
   * playerNotFoundSelections. Its description reads lookupErrorValueSelections.
   */
  private val playerLookupErrorSelections: List<CompiledSelection> = listOf(
      CompiledField.Builder(
        name = "__typename",
        type = 
    CompiledNotNullType(ofType = createInterfaceProxy.type)
    
      ).build(),
      CompiledField.Builder(
        name = "playerId",
        type = 
    CompiledNotNullType(ofType = InterfaceProxyHelper.scalarType)
    
      ).build(),
      CompiledField.Builder(
        name = "localizedDescription",
        type = 
    
    dumpEvent.type()
    
      ).selections(
        selections = lookupErrorValueSelections
      ).build()
  )

  /**
   * This is the union dispatch for each list element. __typename is always selected so the element
   * can be matched against the three type conditions. At most one fragment applies: NGPPlayer
   * reads playerSelections, NGPPlayerNotFoundError reads playerNotFoundSelections, and
   * NGPPlayerLookupError reads playerLookupErrorSelections. Any other type name yields __typename
   * alone.
   */
  private val playerUnionSelections: List<CompiledSelection> = listOf(
      CompiledField.Builder(
        name = "__typename",
        type = 
    CompiledNotNullType(ofType = createInterfaceProxy.type)
    
      ).build(),
      CompiledFragment.Builder(
        typeCondition = "NGPPlayer",
        possibleTypes =    listOf(
        "NGPPlayer"
    )
    
      ).selections(
        selections = playerSelections
      ).build(),
      CompiledFragment.Builder(
        typeCondition = "NGPPlayerNotFoundError",
        possibleTypes =     listOf(
        "NGPPlayerNotFoundError"
    )
    
      ).selections(
        selections = playerNotFoundSelections
      ).build(),
      CompiledFragment.Builder(
        typeCondition = "NGPPlayerLookupError",
        possibleTypes = 
    listOf(
        "NGPPlayerLookupError"
    )
    
      ).selections(
        selections = playerLookupErrorSelections
      ).build()
  )

  /**
   * This is the root field. The list type itself is not wrapped non-null, but each element is, so
   * the whole list may be null while a null entry does not fit. The argument name playerIds
   * differs from the variable name userIds, and the argument's value is taken from that variable
   * at execution.
   */
  private val ngpPlayersSelections: List<CompiledSelection> = listOf(
      CompiledField.Builder(
        name = "ngpPlayers",
        type = 
    
    CompiledListType(
      ofType = 
    CompiledNotNullType(ofType = AddedMultipleContexs.type
    )
    
    )
    
      ).arguments(
        arguments = listOf(
            CompiledArgument(
              name = "playerIds",
              value = CompiledVariable("userIds")
            )
        )
      ).selections(
        selections = playerUnionSelections
      ).build()
  )

  @JvmStatic
  public fun diff(): List<CompiledSelection> = ngpPlayersSelections
}
