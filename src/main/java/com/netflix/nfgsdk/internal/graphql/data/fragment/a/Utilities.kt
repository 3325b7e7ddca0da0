package com.netflix.nfgsdk.internal.graphql.data.fragment.a

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.notNull
import com.netflix.nfgsdk.internal.graphql.data.type.InterfaceProxyHelper
import unnamed.StringPool5

// The field name is decoded from a string pool when the object loads.
public object Utilities {
  /**
   * A single required field and nothing else.
   */
  private val __root: List<CompiledSelection> = listOf(
      CompiledField.Builder(
          name = StringPool5.decodeString3(590),
          type = InterfaceProxyHelper.scalarType.notNull()
      ).build()
  )

  /**
   * Every call returns the same shared list.
   */
  @JvmStatic
  public fun selections(): List<CompiledSelection> = __root
}
