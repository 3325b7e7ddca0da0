/*
 * Describes for Apollo a list-valued root field in which each item selects a non-null string and
 * then three type-conditioned blocks. The first block (fragmentSpreads) applies five shared
 * fragment selection trees. The other two blocks select the same three fields under different type
 * conditions. The lists are declared leaf-first: typeName and alternateTypeName feed the field
 * blocks, those blocks and fragmentSpreads feed itemFields, and itemFields feeds root, because the
 * object initializes its properties in declaration order.
 */
package com.netflix.nfgsdk.internal.graphql.data.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull
import unnamed.StringTable4
import unnamed.StringTable5
import unnamed.StringTable6
import unnamed.StringTable7
import unnamed.StringTable9
import unnamed.StringTableAdapterB
import unnamed.StringTableAdapterD
import unnamed.StringTableAdapterE

/**
 * Compiled selections for a root list of [com.netflix.nfgsdk.internal.graphql.data.type.AddedMultipleContexs] items
 * taking one variable argument; each item spreads several fragments on one type and adds fields for two other types.
 */
object AddedMultipleContexsQuerySelections {
  /**
   * Each fragment here has the same type condition and possible-types list as the block that wraps
   * it in itemFields. All five referenced selection lists therefore apply to the same objects,
   * alongside the leading string field.
   */
  private val fragmentSpreads: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = StringTable9.readLabel(6510),
      type = com.netflix.nfgsdk.internal.graphql.data.type.GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      StringTableAdapterD.resolveString(6511),
      listOf(StringTableAdapterD.resolveString(6511))
    )
    .selections(com.netflix.nfgsdk.internal.graphql.data.fragment.selections.SharedFragmentSelections.root)
    .build(),
    CompiledFragment.Builder(
      StringTableAdapterD.resolveString(6511),
      listOf(StringTableAdapterD.resolveString(6511))
    )
    .selections(com.netflix.nfgsdk.internal.graphql.data.fragment.selections.ProcFileReader.root)
    .build(),
    CompiledFragment.Builder(
      StringTableAdapterD.resolveString(6511),
      listOf(StringTableAdapterD.resolveString(6511))
    )
    .selections(com.netflix.nfgsdk.internal.graphql.data.fragment.selections.CpuMetrics.root)
    .build(),
    CompiledFragment.Builder(
      StringTableAdapterD.resolveString(6511),
      listOf(StringTableAdapterD.resolveString(6511))
    )
    .selections(com.netflix.nfgsdk.internal.graphql.data.fragment.selections.AddedMultipleContexsFragmentSelections.root)
    .build(),
    CompiledFragment.Builder(
      StringTableAdapterD.resolveString(6511),
      listOf(StringTableAdapterD.resolveString(6511))
    )
    .selections(com.netflix.nfgsdk.internal.graphql.data.fragment.selections.CpuFrequencyMetricsCollectorInitializer.root)
    .build()
  )

  /**
   * A nullable string leaf, nested under the StringWrapper field of primaryTypeFields.
   */
  private val typeName: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = StringTable5.decodeText(1255),
      type = com.netflix.nfgsdk.internal.graphql.data.type.GraphQLString.type
    ).build()
  )

  /**
   * Read only when the item's type is in the wrapping fragment's possible-types list. The
   * InterfaceProxyHelper field is non-null, but the StringWrapper object may be null.
   */
  private val primaryTypeFields: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = StringTable9.readLabel(6510),
      type = com.netflix.nfgsdk.internal.graphql.data.type.GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = StringTableAdapterB.readLabel(4194),
      type = com.netflix.nfgsdk.internal.graphql.data.type.InterfaceProxyHelper.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = StringTableAdapterE.lookupText(6512),
      type = com.netflix.nfgsdk.internal.graphql.data.type.StringWrapper.type
    )
    .selections(typeName)
    .build()
  )

  /**
   * Holds the same single field as typeName, kept as its own list for alternateTypeFields.
   */
  private val alternateTypeName: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = StringTable5.decodeText(1255),
      type = com.netflix.nfgsdk.internal.graphql.data.type.GraphQLString.type
    ).build()
  )

  /**
   * Same three fields as primaryTypeFields, but reached through the other type condition in
   * itemFields, so the item's type decides which block applies.
   */
  private val alternateTypeFields: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = StringTable9.readLabel(6510),
      type = com.netflix.nfgsdk.internal.graphql.data.type.GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = StringTableAdapterB.readLabel(4194),
      type = com.netflix.nfgsdk.internal.graphql.data.type.InterfaceProxyHelper.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = StringTableAdapterE.lookupText(6512),
      type = com.netflix.nfgsdk.internal.graphql.data.type.StringWrapper.type
    )
    .selections(alternateTypeName)
    .build()
  )

  /**
   * Each block lists only its own type condition as a possible type. An item therefore gains the
   * fields of each block whose condition names its type.
   */
  private val itemFields: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = StringTable9.readLabel(6510),
      type = com.netflix.nfgsdk.internal.graphql.data.type.GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      StringTableAdapterD.resolveString(6511),
      listOf(StringTableAdapterD.resolveString(6511))
    )
    .selections(fragmentSpreads)
    .build(),
    CompiledFragment.Builder(
      StringTable6.lookupLabel(6513),
      listOf(StringTable6.lookupLabel(6513))
    )
    .selections(primaryTypeFields)
    .build(),
    CompiledFragment.Builder(
      StringTable6.readString(6514),
      listOf(StringTable6.readString(6514))
    )
    .selections(alternateTypeFields)
    .build()
  )

  /**
   * notNull().list() gives a nullable list of non-null items: a null result fits, but [null] does
   * not. The single argument is bound to an operation variable.
   */
  val root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = StringTable7.decodeString(6776),
      type = com.netflix.nfgsdk.internal.graphql.data.type.AddedMultipleContexs.type.notNull().list()
    )
    .arguments(listOf(
          CompiledArgument(
          name = StringTableAdapterE.decodeString(4198),
          value = CompiledVariable(
          StringTable4.decodeText(6779)
        )
        )
        ))
    .selections(itemFields)
    .build()
  )
}
