/*
 * Selects one required id field typed by InterfaceProxyHelper.scalarType. It nests no other
 * selections, so it depends on no other object here.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment.a

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.notNull
import com.netflix.nfgsdk.internal.graphql.data.type.InterfaceProxyHelper

object IdSelections {
  public val selections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "id",
      
      type = InterfaceProxyHelper.scalarType.notNull()
    ).build()
  )
}
