/*
 * Holds the Apollo compiled selection for a fragment that reads only a non-null id field.
 * getMetric() returns this one-element list, and @JvmStatic makes it callable from Java as a
 * static method.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment.a

import com.apollographql.apollo3.api.notNull
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.netflix.nfgsdk.internal.graphql.data.type.InterfaceProxyHelper

object CompositeMetricsCollector {
  private val idFields: List<CompiledSelection> = listOf(
    CompiledField.Builder(name = "id", type = InterfaceProxyHelper.scalarType.notNull()).build()
  )

  @JvmStatic
  public fun getMetric(): List<CompiledSelection> = idFields
}
