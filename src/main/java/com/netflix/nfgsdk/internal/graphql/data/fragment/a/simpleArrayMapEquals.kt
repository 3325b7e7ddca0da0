package com.netflix.nfgsdk.internal.graphql.data.fragment.a

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.notNull
import com.netflix.nfgsdk.internal.graphql.data.type.InterfaceProxyHelper

/** The standard section treatment's selections (its id), as its adapter reads them. */
object simpleArrayMapEquals {
  private val root: List<CompiledSelection> = listOf(
    CompiledField.Builder(name = "id", type = InterfaceProxyHelper.scalarType.notNull()).build()
  )

  @JvmStatic
  fun CompositeMetrics(): List<CompiledSelection> = root
}
