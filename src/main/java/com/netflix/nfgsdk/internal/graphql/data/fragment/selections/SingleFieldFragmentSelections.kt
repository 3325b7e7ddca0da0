/*
 * Describes a fragment that selects one non-null scalar field, exposed through rootSelections.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment.selections

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.notNull
import com.netflix.nfgsdk.internal.graphql.data.type.InterfaceProxyHelper
import unnamed.StringTableAdapterD

object SingleFieldFragmentSelections {
  private val rootFields = listOf(
    CompiledField.Builder(
      name = StringTableAdapterD.lookupLabel3(590),
      type = InterfaceProxyHelper.scalarType.notNull(),
    )
    .build()
  )

  @JvmStatic
  fun rootSelections(): List<CompiledSelection> {
    return rootFields
  }
}
