/*
 * Builds a fixed, nested GraphQL selection tree once, when the object is first accessed, and set()
 * returns that same root list. Each private list describes the fields read at one level. Every
 * list is declared after the lists it nests, because object properties initialize top to bottom,
 * so moving a list above its child would capture null.
 */
package com.netflix.nfgsdk.internal.graphql.data.a

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull
import com.netflix.nfgsdk.internal.graphql.data.type.Closed
import com.netflix.nfgsdk.internal.graphql.data.type.DebugEvent
import com.netflix.nfgsdk.internal.graphql.data.type.NGPPlayerPrivacySetting as add
import com.netflix.nfgsdk.internal.graphql.data.type.logHandledException

import unnamed.IsValidStrings
import unnamed.StringTable2
import unnamed.StringTable3
import unnamed.StringTable5

/**
 * Compiled GraphQL selection sets; [set] returns the root selection.
 */
object DeviceBatteryMetricsCollector {
  /**
   * Leaf level: two required fields, a scalar and a Closed enum, with no sub-selections of their
   * own.
   */
  private val putMetric: List<CompiledSelection> = listOf(
  CompiledField.Builder(
    name = IsValidStrings.decodeString4(590),
    type = com.netflix.nfgsdk.internal.graphql.data.type.InterfaceProxyHelper.scalarType.notNull()
  ).build(),
  CompiledField.Builder(
    name = StringTable2.decodeString9(6557),
    type = Closed.enumType.notNull()
  ).build()
  )

  /**
   * Nullable list field. putMetric is applied to each element, not to the list itself.
   */
  private val getMetric: List<CompiledSelection> =
      listOf(CompiledField.Builder(
    name = StringTable3.decodeString5(2825),
    type = add.type.list()
  ).selections(putMetric).build())

  private val diff: List<CompiledSelection> = listOf(CompiledField.Builder(
    StringTable5.decodeString3(2620),
    DebugEvent.type.notNull()
  ).selections(getMetric).build())

  private val CompositeMetrics: List<CompiledSelection> = listOf(CompiledField.Builder(
    name = StringTable2.decodeString6(6577),
    type = logHandledException.getMetric()
  ).selections(diff).build())

  @JvmStatic
  fun set(): List<CompiledSelection> = CompositeMetrics
}
