/*
 * Declares two fields of one custom scalar type: the first is nullable, and the second is marked
 * non-null through notNull(). Neither field has arguments or sub-selections.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment.selections

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.notNull
import com.apollographql.apollo3.api.CompiledSelection
import com.netflix.nfgsdk.internal.graphql.data.type.DateTime as PairedScalarType
import unnamed.StringTable6

object PairedFieldsSelections {
  @JvmStatic
  val root: List<CompiledSelection> = listOf(
      CompiledField.Builder(
        name = StringTable6.decodeStringA(9844),
        type = PairedScalarType.Companion.type
      ).
      build(),
      CompiledField.Builder(
        name = StringTable6.decodeStringB(9845),
        type = PairedScalarType.Companion.type.notNull()
      ).
      build()
  )
}
