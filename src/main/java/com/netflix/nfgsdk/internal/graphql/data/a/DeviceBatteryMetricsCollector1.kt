/*
 * Describes a nested GraphQL selection whose innermost fields apply only when the object matches
 * one concrete type, and putMetric() returns that tree. The public putMetric() returns the private
 * set list, not the same-named putMetric list, which is only the fragment's body. Lists are
 * declared leaf-first because object properties initialize in source order.
 */
package com.netflix.nfgsdk.internal.graphql.data.a

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.notNull
import com.netflix.nfgsdk.internal.graphql.data.type.PlayerAccessCheckError
import com.netflix.nfgsdk.internal.graphql.data.type.GraphQLString as createInterfaceProxy

import unnamed.CompositeMetricStrings
import unnamed.StringTable5
import unnamed.StringTable6
import unnamed.IsValidStrings
import unnamed.SetIsValidStrings
import unnamed.StringTable2

/**
 * Compiled GraphQL selection sets; [putMetric] returns the root selection.
 */
object DeviceBatteryMetricsCollector1 {
  private val putMetric: List<CompiledSelection> = listOf(
  CompiledField.Builder(
    name = IsValidStrings.decodeString7(6725),
    type = createInterfaceProxy.type.notNull()
  ).build(),
  CompiledField.Builder(
    name = StringTable5.decodeString2(1285),
    type = createInterfaceProxy.type
  ).build(),
  CompiledField.Builder(
    name = CompositeMetricStrings.decodeString3(6726),
    type = createInterfaceProxy.type
  ).build()
  )

  /**
   * A required field plus a type-conditioned fragment whose condition and possible-types list hold
   * the same single name, so putMetric's three fields are read only for that exact type.
   */
  private val getMetric: List<CompiledSelection> = listOf(
  CompiledField.Builder(
    name = SetIsValidStrings.decodeString7(6510),
    type = createInterfaceProxy.type.notNull()
  ).build(),
  CompiledFragment.Builder(
    StringTable6.decodeString2(6727),
    listOf(StringTable6.decodeString2(6727))
  ).selections(
    selections = putMetric
  ).build()
  )

  private val set: List<CompiledSelection> = listOf(CompiledField.Builder(
    name = StringTable2.decodeString3(6729),
    type = PlayerAccessCheckError.type.notNull()
  ).selections(getMetric).build())

  @JvmStatic
  fun putMetric(): List<CompiledSelection> = set
}
