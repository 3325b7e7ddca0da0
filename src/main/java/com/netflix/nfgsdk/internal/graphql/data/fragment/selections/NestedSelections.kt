/*
 * Builds the shared inner selection list that every fragment in FragmentSelections uses: a
 * non-null typename field followed by one nullable String field.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment.selections

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.notNull
import com.netflix.nfgsdk.internal.graphql.data.type.GraphQLString
import unnamed._u6e3u6d0u6f7u6cdu6d0
import unnamed.u6d0u6e6u6f1u6e0u6c1

object NestedSelections {
  @JvmStatic
  val root: List<CompiledSelection>

  init {
    val typenameType = GraphQLString.type.notNull()
    val typename = _u6e3u6d0u6f7u6cdu6d0.`_۱ۉۢۋۢ_ۑۡۉ_ے`(6510)
    val typenameField = CompiledField.Builder(
      name = typename,
      type = typenameType
    ).build()
    val valueType = GraphQLString.type
    val valueName = u6d0u6e6u6f1u6e0u6c1.`ۇ۴ۡۙۀۋ۪ۡۏۘۃۙ`(1255)
    val valueField = CompiledField.Builder(
      name = valueName,
      type = valueType
    ).build()
    // Typename comes first, then the value field; the list is built once, when the object loads.
    root = listOf(typenameField, valueField)
  }
}
