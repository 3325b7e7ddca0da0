/*
 * Declares four leaf fields: two non-null fields of PrimaryScalarType, then two nullable fields of
 * SharedScalarType. Each name is decoded from a string table when the object is initialized.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment.selections

import com.apollographql.apollo3.api.notNull
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.netflix.nfgsdk.internal.graphql.data.type.PrimaryScalarType
import com.netflix.nfgsdk.internal.graphql.data.type.SharedScalarType
import unnamed.StringTable3
import unnamed.StringTableAdapterB
import unnamed.StringTableAdapterE

object ScalarFieldsSelections {
  /**
   * No entry has an alias, arguments or sub-selections, so each field's name alone serves as its
   * response key. The list's order is the order in which the fields are declared.
   */
  @JvmStatic
  val root: List<CompiledSelection> = listOf(
      CompiledField.Builder(
        name = StringTableAdapterE.decodeStringA(10096),
        type = PrimaryScalarType.Companion.type.notNull()
      ).
      build(),
      CompiledField.Builder(
        name = StringTableAdapterE.decodeStringB(10097),
        type = PrimaryScalarType.Companion.type.notNull()
      ).
      build(),
      CompiledField.Builder(
        name = StringTableAdapterB.decodeStringA(10671),
        type = SharedScalarType.Companion.type
      ).
      build(),
      CompiledField.Builder(
        name = StringTable3.decodeStringA(10098),
        type = SharedScalarType.Companion.type
      ).
      build()
  )
}
