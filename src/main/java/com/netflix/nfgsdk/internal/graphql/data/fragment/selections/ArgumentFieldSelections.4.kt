/*
 * Describes, as Apollo compiled selections, one field that takes an argument bound to an operation
 * variable and selects two nullable scalar subfields. Every name is decoded from a string table
 * when the object is first accessed, and the lists are built once at that point.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.netflix.nfgsdk.internal.graphql.data.type.ArgumentObjectType
import com.netflix.nfgsdk.internal.graphql.data.type.SharedScalarType
import unnamed.StringTable5
import unnamed.StringTable6
import unnamed.StringTable7
import unnamed.StringTableAdapterA

object ArgumentFieldSelections {
  // Sub-selections of the field that takes a variable argument
  private val innerFields: List<CompiledSelection> = listOf(
      CompiledField.Builder(
        name = StringTable7.decodeStringA(1510),
        type = SharedScalarType.Companion.type
      ).
      build(),
      CompiledField.Builder(
        name = StringTableAdapterA.decodeStringA(1261),
        type = SharedScalarType.Companion.type
      ).
      build()
  )

  /**
   * The alias is decoded from the same table entry as the field name, so the response key equals
   * the field name. The argument's value is a variable reference, so it is filled in from the
   * operation's variables.
   */
  @JvmStatic
  val root: List<CompiledSelection> = listOf(
      CompiledField.Builder(
        name = StringTable7.decodeStringA(7007),
        type = ArgumentObjectType.Companion.type
      ).
      alias(StringTable7.decodeStringA(7007)).
      arguments(listOf(
          CompiledArgument(
            name = StringTable6.decodeStringC(6907),
            value = CompiledVariable(StringTable5.decodeStringA(8902))
          )
      )).
      selections(
        selections = innerFields
      ).
      build()
  )
}
