/*
 * Defines a compiled GraphQL selection of three required fields: one typed by
 * InterfaceProxyHelper.scalarType, one DateTime, and one object field with one required string
 * child. That object field's type is the same-named class in the data.type package. The fully
 * qualified name on that field keeps it apart from this object, which shares the simple name.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment.a

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.notNull
import com.netflix.nfgsdk.internal.graphql.data.type.GraphQLString as AppStateProvider
import com.netflix.nfgsdk.internal.graphql.data.type.InterfaceProxyHelper
import com.netflix.nfgsdk.internal.graphql.data.type.DateTime as SharedLeafType
import unnamed.StringTable5
import unnamed.StringTableAdapterA
import unnamed.StringTableAdapterB
import unnamed.StringTableAdapterC

/**
 * Compiled selection set of a GraphQL fragment.
 */
object ProcFileReaderParseException {
  /**
   * Child list of the third field in set, declared first so it exists when set is built.
   */
  private val CompositeMetrics: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = StringTable5.decodeString3(6686),
      type = AppStateProvider.type.notNull(),
    )
      .build()
  )

  private val set: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = StringTableAdapterA.decodeString5(590),
      type = InterfaceProxyHelper.scalarType.notNull(),
    )
      .build(),
    CompiledField.Builder(
      name = StringTableAdapterC.decodeString6(10139),
      type = SharedLeafType.type.notNull()
    )
      .build(),
    CompiledField.Builder(
      name = StringTableAdapterB.decodeString6(10140),
      type = com.netflix.nfgsdk.internal.graphql.data.type.ProcFileReaderParseException.objectType.notNull()
    )
      .selections(
        selections = CompositeMetrics,
      )
      .build()
  )

  @JvmStatic
  fun getMetric(): List<CompiledSelection> = set
}
