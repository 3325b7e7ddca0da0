/*
 * Builds a GraphQL selection tree with one nullable root field of PushNotificationDismissed type,
 * and diff() returns it. Beneath that field, two fragments each add a different field depending on
 * the object's concrete type. diff() returns the private set list, while the private diff list is
 * only one fragment's body. Lists appear leaf-first because object properties initialize in source
 * order.
 */
package com.netflix.nfgsdk.internal.graphql.data.a

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.notNull
import com.netflix.nfgsdk.internal.graphql.data.type.PushNotificationDismissed
import com.netflix.nfgsdk.internal.graphql.data.type.GraphQLString as createInterfaceProxy

import unnamed.GetMetricStrings
import unnamed.StringTable1
import unnamed.StringTable6
import unnamed.StringTableAdapterC
import unnamed.StringTableAdapterD
import unnamed.StringTable5

/**
 * Compiled GraphQL selection sets; [diff] returns the root selection.
 */
object InterfaceProxyHelper {
  private val CompositeMetrics: List<CompiledSelection> = listOf(
  CompiledField.Builder(
    name = StringTableAdapterC.decodeString3(6964),
    type = createInterfaceProxy.type.notNull()
  ).build()
  )

  private val diff: List<CompiledSelection> = listOf(
  CompiledField.Builder(
    name = StringTable1.decodeString6(6533),
    type = createInterfaceProxy.type
  ).build()
  )

  /**
   * The leading required field is read for every object. Each fragment's type condition equals its
   * sole possible type, so CompositeMetrics or diff is read only when the object is of that
   * fragment's type.
   */
  private val getMetric: List<CompiledSelection> = listOf(
  CompiledField.Builder(
    name = StringTable6.decodeString2(6510),
    type = createInterfaceProxy.type.notNull()
  ).build(),
  CompiledFragment.Builder(
    StringTable5.decodeString3(6966),
    listOf(StringTable5.decodeString3(6966))
  ).selections(
    selections = CompositeMetrics
  ).build(),
  CompiledFragment.Builder(
    StringTableAdapterD.decodeString4(6967),
    listOf(StringTableAdapterD.decodeString4(6967))
  ).selections(
    selections = diff
  ).build()
  )

  private val set: List<CompiledSelection> = listOf(CompiledField.Builder(
    GetMetricStrings.decodeString9(6969),
    PushNotificationDismissed.type
  ).selections(getMetric).build())

  @JvmStatic
  fun diff(): List<CompiledSelection> = set
}
