/*
 * Holds a compiled GraphQL selection tree that is built once, when the object initializes. It has
 * one required object field whose children are a required ComplexOperation field and a nullable
 * DateTime field. The accessor returns that same shared list on every call.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment.a

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.notNull
import com.netflix.nfgsdk.internal.graphql.data.type.ComplexOperation
import com.netflix.nfgsdk.internal.graphql.data.type.NGPPlayerPrivacy_Block as CpuFrequencyRootType
import com.netflix.nfgsdk.internal.graphql.data.type.DateTime as SharedLeafType
import unnamed.StringTable3
import unnamed.StringTable5
import unnamed.StringTableAdapterF

/**
 * Compiled selection set of a GraphQL fragment.
 */
object CpuFrequencyMetricsCollectorInitializer {
  /**
   * Child selections, declared above putMetric because that list reads this one while the object
   * initializes.
   */
  private val CompositeMetrics: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = StringTableAdapterF.decodeString0(856),
      type = ComplexOperation.type.notNull(),
    )
      .build(),
    CompiledField.Builder(
      name = StringTable3.decodeString1(6573),
      type = SharedLeafType.type,
    )
      .build()
  )

  /**
   * A single root field, with CompositeMetrics attached as its sub-selection.
   */
  private val putMetric: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = StringTable5.decodeString4(1290),
      type = CpuFrequencyRootType.type.notNull()
    )
      .selections(
        selections = CompositeMetrics,
      )
      .build()
  )

  @JvmStatic
  fun putMetric(): List<CompiledSelection> = putMetric
}
