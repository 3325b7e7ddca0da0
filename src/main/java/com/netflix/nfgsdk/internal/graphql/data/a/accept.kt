/*
 * Assembles, once per class load, the compiled selection tree for one operation and returns it
 * from diff(). The root field takes one argument bound to an operation variable. Its children
 * branch by runtime type through three inline fragments, each limited to a single possible type.
 * The first branch merges five fragment selection lists taken from objects in the fragment
 * package, all on that same type, so initializing this object also initializes those. Lists are
 * declared child-first because object properties initialize top to bottom and a forward reference
 * would read null.
 */
package com.netflix.nfgsdk.internal.graphql.data.a

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.notNull
import com.netflix.nfgsdk.internal.graphql.data.type.AddedMultipleContexs
import com.netflix.nfgsdk.internal.graphql.data.type.InterfaceProxyHelper
import com.netflix.nfgsdk.internal.graphql.data.type.GraphQLString as createInterfaceProxy
import com.netflix.nfgsdk.internal.graphql.data.type.LocalizedStringType as dumpEvent
import com.netflix.nfgsdk.internal.graphql.data.fragment.a.start
import com.netflix.nfgsdk.internal.graphql.data.fragment.a.ProcFileReader
import com.netflix.nfgsdk.internal.graphql.data.fragment.a.CpuMetrics
import com.netflix.nfgsdk.internal.graphql.data.fragment.a.skipPast
import com.netflix.nfgsdk.internal.graphql.data.fragment.a.CpuFrequencyMetricsCollectorInitializer
import unnamed.StringArchive
import unnamed.StringCache
import unnamed.StringCatalog
import unnamed.StringLedger
import unnamed.StringPool
import unnamed.StringRegistry
import unnamed.StringStore
import unnamed.StringVault

/**
 * Compiled selection sets of the operation; field, type condition and
 * variable names are resolved from the string tables at class initialization.
 */
object accept {
  /**
   * Selections for the first type branch: a non-null string field plus five fragments that share
   * one type condition, so their fields are merged into the same object when that type matches.
   * The calls to start, ProcFileReader, CpuMetrics, skipPast and
   * CpuFrequencyMetricsCollectorInitializer run here, during initialization of accept.
   */
  private val setSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = StringRegistry.load(6510),
      type = createInterfaceProxy.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = StringCache.resolve(6511),
      possibleTypes = listOf(StringCache.resolve(6511))
    ).selections(
      selections = start.putMetric()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = StringCache.resolve(6511),
      possibleTypes = listOf(StringCache.resolve(6511))
    ).selections(
      selections = ProcFileReader.set()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = StringCache.resolve(6511),
      possibleTypes = listOf(StringCache.resolve(6511))
    ).selections(
      selections = CpuMetrics.putMetric()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = StringCache.resolve(6511),
      possibleTypes = listOf(StringCache.resolve(6511))
    ).selections(
      selections = skipPast.getMetric()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = StringCache.resolve(6511),
      possibleTypes = listOf(StringCache.resolve(6511))
    ).selections(
      selections = CpuFrequencyMetricsCollectorInitializer.putMetric()
    ).build()
  )

  /**
   * One nullable string field under the third field of diffSelections. compositeMetricsSelections
   * holds an identical field for altDiffSelections.
   */
  private val putMetricSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = StringCatalog.text(1255),
      type = createInterfaceProxy.type
    ).build()
  )

  /**
   * Children of the second type branch: the same non-null string field read in every branch, a
   * non-null field of a custom scalar type, and a nested object whose children come from
   * putMetricSelections.
   */
  private val diffSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = StringRegistry.load(6510),
      type = createInterfaceProxy.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = StringCatalog.decode(4194),
      type = InterfaceProxyHelper.scalarType.notNull()
    ).build(),
    CompiledField.Builder(
      name = StringArchive.load(6512),
      type = dumpEvent.type()
    ).selections(
      selections = putMetricSelections
    ).build()
  )

  /**
   * Same single field as putMetricSelections, used as the nested children in altDiffSelections.
   */
  private val compositeMetricsSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = StringCatalog.text(1255),
      type = createInterfaceProxy.type
    ).build()
  )

  /**
   * Same three fields as diffSelections, kept as a separate list for the third type branch. A
   * change meant for both branches has to be made in both lists.
   */
  private val altDiffSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = StringRegistry.load(6510),
      type = createInterfaceProxy.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = StringCatalog.decode(4194),
      type = InterfaceProxyHelper.scalarType.notNull()
    ).build(),
    CompiledField.Builder(
      name = StringArchive.load(6512),
      type = dumpEvent.type()
    ).selections(
      selections = compositeMetricsSelections
    ).build()
  )

  /**
   * Branch point under the root field. The shared non-null field is read for every result. Each
   * fragment adds its fields only when the response's type name equals its condition, which is
   * also its only possible type, so at most one branch applies to a given object.
   */
  private val getMetricsSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = StringRegistry.load(6510),
      type = createInterfaceProxy.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = StringCache.resolve(6511),
      possibleTypes = listOf(StringCache.resolve(6511))
    ).selections(
      selections = setSelections
    ).build(),
    CompiledFragment.Builder(
      typeCondition = StringArchive.lookup(6513),
      possibleTypes = listOf(StringArchive.lookup(6513))
    ).selections(
      selections = diffSelections
    ).build(),
    CompiledFragment.Builder(
      typeCondition = StringVault.load(6514),
      possibleTypes = listOf(StringVault.load(6514))
    ).selections(
      selections = altDiffSelections
    ).build()
  )

  /**
   * The argument's value is a CompiledVariable, so it is filled from the operation's variables at
   * execution time instead of being fixed in the tree.
   */
  private val isValidSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = StringLedger.fetch(6515),
      type = AddedMultipleContexs.type
    ).arguments(
      listOf(
        CompiledArgument(
          name = StringPool.read(205),
          value = CompiledVariable(StringStore.read(4207))
        )
      )
    ).selections(
      selections = getMetricsSelections
    ).build()
  )

  /**
   * Returns the prebuilt root list, the same instance on every call.
   */
  @JvmStatic
  public fun diff(): List<CompiledSelection> = isValidSelections
}
