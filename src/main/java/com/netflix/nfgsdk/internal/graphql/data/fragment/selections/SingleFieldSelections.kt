/*
 * Declares one non-null field of SingleFieldType with no arguments or sub-selections.
 * InlineFragmentSelections also selects a non-null field of this type.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment.selections

import com.apollographql.apollo3.api.notNull
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.netflix.nfgsdk.internal.graphql.data.type.SingleFieldType
import unnamed.StringTable3

object SingleFieldSelections {
  @JvmStatic
  val root: List<CompiledSelection> = listOf(
      CompiledField.Builder(
        name = StringTable3.decodeStringC(590),
        type = SingleFieldType.Companion.type.notNull()
      ).
      build()
  )
}
