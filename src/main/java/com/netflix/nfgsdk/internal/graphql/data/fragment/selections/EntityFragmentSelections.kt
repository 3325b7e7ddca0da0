/*
 * Describes, as a tree of Apollo compiled fields, which fields a fragment selects and with what
 * arguments. The tree is built bottom-up: leaf lists are attached under object fields with
 * selections(), and rootSelections returns the top list. Every list is built once when the object
 * is first initialized.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.notNull
import com.netflix.nfgsdk.internal.graphql.data.type.AliasedObjectType
import com.netflix.nfgsdk.internal.graphql.data.type.ArgumentObjectType
import com.netflix.nfgsdk.internal.graphql.data.type.LeafValueType
import com.netflix.nfgsdk.internal.graphql.data.type.RequiredLeafValueType
import com.netflix.nfgsdk.internal.graphql.data.type.ShareSheetConfig
import unnamed.StringTable2
import unnamed.StringTable3
import unnamed.StringTable4
import unnamed.StringTable5
import unnamed.StringTable6
import unnamed.StringTable7
import unnamed.StringTable8
import unnamed.StringTableAdapterA
import unnamed.StringTableAdapterD
import unnamed.StringTableAdapterE
import unnamed.StringTableAdapterF

object EntityFragmentSelections {
  /**
   * The two leaf fields selected inside the ShareSheetConfig-typed field below; notNull() marks
   * each one as non-null.
   */
  private val nestedLeafFields = listOf(
    CompiledField.Builder(
      name = StringTableAdapterE.lookupLabel3(6510),
      type = LeafValueType.Companion.type().notNull(),
    ).build(),
    CompiledField.Builder(
      name = StringTableAdapterF.lookupLabel3(5391),
      type = RequiredLeafValueType.Companion.type().notNull(),
    ).build()
  )

  /**
   * Must be declared after nestedLeafFields, because object properties initialize in declaration
   * order and this list reads that one.
   */
  private val argumentFieldSelections = listOf(
    CompiledField.Builder(
      name = StringTable7.decodeString(10715),
      type = ShareSheetConfig.type,
    )
    .selections(nestedLeafFields)
    .build()
  )

  /**
   * Two nullable leaf fields for the first aliased entry of rootFields.
   */
  private val firstAliasSelections = listOf(
    CompiledField.Builder(
      name = StringTable5.decodeString(1261),
      type = LeafValueType.Companion.type(),
    )
    .build(),
    CompiledField.Builder(
      name = StringTable7.decodeString2(1510),
      type = LeafValueType.Companion.type(),
    )
    .build()
  )

  /**
   * Lists the same two field names as firstAliasSelections, but as a separate list for the second
   * alias.
   */
  private val secondAliasSelections = listOf(
    CompiledField.Builder(
      name = StringTable5.decodeString(1261),
      type = LeafValueType.Companion.type(),
    )
    .build(),
    CompiledField.Builder(
      name = StringTable7.decodeString2(1510),
      type = LeafValueType.Companion.type(),
    )
    .build()
  )

  // The last two entries select the same field under different aliases and variables.
  private val rootFields = listOf(
    CompiledField.Builder(
      name = StringTable4.decodeString4(4230),
      type = RequiredLeafValueType.Companion.type().notNull(),
    )
    .build(),
    CompiledField.Builder(
      name = StringTable2.decodeString(11513),
      type = ArgumentObjectType.Companion.type(),
    )
    .arguments(
      listOf(
        CompiledArgument(
          name = StringTable4.decodeString2(103),
          value = 
          mapOf(StringTableAdapterA.lookupLabel2(11819) to StringTableAdapterA.lookupLabel3(11829))
        )
      )
    )
    .selections(argumentFieldSelections)
    .build(),
    CompiledField.Builder(
      name = StringTable3.decodeString(7007),
      type = AliasedObjectType.Companion.type(),
    )
    .alias(StringTableAdapterF.lookupLabel2(7296))
    .arguments(
      listOf(
        CompiledArgument(
          name = StringTable7.decodeString3(6907),
          value = CompiledVariable(StringTable2.decodeString3(8903))
        )
      )
    )
    .selections(firstAliasSelections)
    .build(),
    CompiledField.Builder(
      name = StringTable3.decodeString(7007),
      type = AliasedObjectType.Companion.type(),
    )
    .alias(StringTableAdapterD.lookupLabel(11512))
    .arguments(
      listOf(
        CompiledArgument(
          name = StringTable8.decodeString(6907),
          value = CompiledVariable(StringTable6.decodeString(8904))
        )
      )
    )
    .selections(secondAliasSelections)
    .build()
  )

  @JvmStatic
  fun rootSelections(): List<CompiledSelection> {
    return rootFields
  }
}
