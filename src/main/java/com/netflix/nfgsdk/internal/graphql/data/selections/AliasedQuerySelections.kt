/*
 * Defines for Apollo the selection tree of one root field with a non-null GameModerationResponse
 * result. The field is fetched under an alias, and its one argument comes from an operation
 * variable. fragmentFields is declared before resultFields so that it is initialized before
 * resultFields nests it.
 */
package com.netflix.nfgsdk.internal.graphql.data.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.notNull
import unnamed.StringTable3
import unnamed.StringTable4
import unnamed.StringTable7
import unnamed.StringTable8
import unnamed.StringTable9
import unnamed.StringTableAdapterD

/**
 * Compiled selections for a single aliased root field that takes one variable argument.
 */
object AliasedQuerySelections {
  private val fragmentFields: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = StringTable4.decodeString(7147),
      type = com.netflix.nfgsdk.internal.graphql.data.type.BooleanType.type
    ).build()
  )

  /**
   * The Boolean field is read only when the result's type is in the fragment's possible-types
   * list; the string field is always selected.
   */
  private val resultFields: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = StringTable4.lookupLabel(6510),
      type = com.netflix.nfgsdk.internal.graphql.data.type.GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      StringTable3.decodeString(7148),
      listOf(StringTable3.decodeString(7148))
    )
    .selections(fragmentFields)
    .build()
  )

  val root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = StringTable9.decodeString(7149),
      type = com.netflix.nfgsdk.internal.graphql.data.type.GameModerationResponse.type.notNull()
    )
    .alias(StringTable7.lookupLabel(2745))
    .arguments(listOf(
          CompiledArgument(
          name = StringTableAdapterD.resolveString(7150),
          value = CompiledVariable(
          StringTable8.lookupLabel(205)
        )
        )
        ))
    .selections(resultFields)
    .build()
  )
}
