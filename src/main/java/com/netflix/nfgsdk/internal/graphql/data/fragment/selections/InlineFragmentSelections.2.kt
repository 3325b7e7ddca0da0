/*
 * Lists, as Apollo compiled selections, a fragment's fields: three non-null fields, one nullable
 * scalar, and a list field whose items each select one scalar. It ends with two inline fragments
 * that pull in the root lists of LeadingFragmentSelections and TrailingFragmentSelections. Those
 * lists are shared by reference, so building root here initializes both of those objects first.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment.selections

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledGraphQL
import com.apollographql.apollo3.api.CompiledSelection
import com.netflix.nfgsdk.internal.graphql.data.type.InlineFieldType
import com.netflix.nfgsdk.internal.graphql.data.type.SharedScalarType
import com.netflix.nfgsdk.internal.graphql.data.type.SingleFieldType
import unnamed.StringTable2
import unnamed.StringTable3
import unnamed.StringTable5
import unnamed.StringTable7
import unnamed.StringTable9

object InlineFragmentSelections {
  // Sub-selections of each element of the list field
  private val listItemFields: List<CompiledSelection> = listOf(
      CompiledField.Builder(
        name = StringTable3.decodeStringB(5783),
        type = SharedScalarType.Companion.type
      ).
      build()
  )

  /**
   * The first three entries wrap their types in _notNull and the remaining fields may be null.
   * Both inline fragments list only their own type condition in possibleTypes, so they apply just
   * to objects of that one type. Because each fragment carries a different selection list, both
   * sets of fields are selected for such an object.
   */
  @JvmStatic
  val root: List<CompiledSelection> = listOf(
      CompiledField.Builder(
        name = StringTable3.decodeStringC(6510),
        type = CompiledGraphQL._notNull(SharedScalarType.Companion.type)
      ).
      build(),
      CompiledField.Builder(
        name = StringTable7.decodeStringB(4230),
        type = CompiledGraphQL._notNull(InlineFieldType.Companion.type)
      ).
      build(),
      CompiledField.Builder(
        name = StringTable2.decodeString2(5392),
        type = CompiledGraphQL._notNull(SingleFieldType.Companion.type)
      ).
      build(),
      CompiledField.Builder(
        name = StringTable7.decodeString2(57),
        type = SharedScalarType.Companion.type
      ).
      build(),
      CompiledField.Builder(
        name = StringTable5.decodeString2(10014),
        type = CompiledGraphQL._list_2(com.netflix.nfgsdk.internal.graphql.data.type.ListItemType.Companion.type)
      ).
      selections(
        selections = listItemFields
      ).
      build(),
      // Two inline fragments on the same type condition
      CompiledFragment.Builder(
        typeCondition = StringTable9.decodeStringA(6758),
        possibleTypes = listOf(StringTable9.decodeStringA(6758))
      ).
      selections(
        selections = LeadingFragmentSelections.root
      ).
      build(),
      CompiledFragment.Builder(
        typeCondition = StringTable9.decodeStringA(6758),
        possibleTypes = listOf(StringTable9.decodeStringA(6758))
      ).
      selections(
        selections = TrailingFragmentSelections.root
      ).
      build()
  )
}
