/*
 * Describes a three-field selection for the Apollo runtime in which the third field is an object
 * of the sendCLEvent type and has a nested selection. That nested selection has a non-null field
 * and one inline fragment covering six possible types. The fragment takes its fields from
 * SystemMetricsCollector. diff() returns the outer list.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment.a

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.notNull
import com.netflix.nfgsdk.internal.graphql.data.type.InterfaceProxyHelper
import com.netflix.nfgsdk.internal.graphql.data.type.GraphQLString as createInterfaceProxy
import com.netflix.nfgsdk.internal.graphql.data.type.PinotZeroItemsSection as sendCLEvent
import unnamed.StringTable1
import unnamed.StringTable2
import unnamed.StringTable3
import unnamed.StringTable4
import unnamed.StringTable5
import unnamed.StringTable7
import unnamed.StringTable8
import unnamed.StringTableAdapterC

public object SystemMetrics {
  /**
   * Built before getMetric, which nests it; the fragment's possibleTypes has six entries, so it
   * matches an object of any of those types rather than just one.
   */
  private val CompositeMetrics: List<CompiledSelection> = listOf(
    CompiledField.Builder(
        name = StringTableAdapterC.lookupLabel3(6510), 
        type = createInterfaceProxy.type.notNull()
        ).build(),
    CompiledFragment.Builder(
        typeCondition = StringTable5.decodeString(12887),
        possibleTypes = listOf(StringTableAdapterC.lookupLabel(4850), StringTable8.decodeString4(4851), StringTableAdapterC.lookupLabel4(4849), StringTable2.decodeString(9411), StringTable3.decodeString2(5007), StringTable1.decodeString3(5006))
        ).selections(
        selections = SystemMetricsCollector.getMetric()
        ).build()
  )

  /**
   * The first two fields are non-null; only the third lacks notNull, so a response may hold null
   * for it.
   */
  private val getMetric: List<CompiledSelection> = listOf(
    CompiledField.Builder(
        name = StringTable4.decodeString3(590), 
        type = InterfaceProxyHelper.scalarType.notNull()
        ).build(),
    CompiledField.Builder(
        name = StringTable2.decodeString3(1320), 
        type = createInterfaceProxy.type.notNull()
        ).build(),
    CompiledField.Builder(
        name = StringTable7.decodeString3(9354), 
        type = sendCLEvent.type
        ).selections(
        selections = CompositeMetrics
        ).build()
  )

  @JvmStatic
  public fun diff(): List<CompiledSelection> = getMetric
}
