/*
 * Describes, as Apollo compiled selections, the response shape of one root field that takes a
 * single variable argument. The lists nest four deep. rootSelections holds that field and embeds
 * resultSelections. A one-type fragment there adds itemSelections, whose object field embeds
 * detailSelections and, through it, a shared fragment selection set. Kotlin runs object
 * initializers in declaration order, so each list must stay declared after the lists it embeds.
 * All of them are built once, when the object is first accessed.
 */
package com.netflix.nfgsdk.internal.graphql.data.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.notNull
import com.netflix.nfgsdk.internal.graphql.data.type.DeepLinkInput
import com.netflix.nfgsdk.internal.graphql.data.type.NGPLeaderboard_RecurringState as DetailObject
import unnamed.StringTable3
import unnamed.StringTable4
import unnamed.StringTable6
import unnamed.StringTable8
import unnamed.StringTable9
import unnamed.StringTableAdapterA
import unnamed.StringTableAdapterC
import unnamed.StringTableAdapterE

// Compiled GraphQL selection set; root() returns the top-level field.
object DeepLinkDetailSelections {
  /**
   * Innermost level: a non-null string field, then a fragment whose only possible type equals its
   * type condition. Only objects of exactly that type receive the shared
   * PairedFieldsSelections.root fields.
   */
  private val detailSelections: List<CompiledSelection> = listOf(
        CompiledField.Builder(
      name = StringTable6.decodeString(6510),
      type = com.netflix.nfgsdk.internal.graphql.data.type.GraphQLString.type.notNull()
      ).build(),
        CompiledFragment.Builder(
      typeCondition = StringTable4.lookupString(6568),
      possibleTypes = listOf(StringTable4.lookupString(6568))
      ).selections(
    com.netflix.nfgsdk.internal.graphql.data.fragment.selections.PairedFieldsSelections.root
    ).build()
    )

  /**
   * Middle level: a non-null scalar field, a nullable integer field and a nullable object field
   * whose subfields come from detailSelections.
   */
  private val itemSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = StringTableAdapterE.lookupString(30),
      type = com.netflix.nfgsdk.internal.graphql.data.type.InterfaceProxyHelper.scalarType.notNull()
    ).build(),
    CompiledField.Builder(
      name = StringTable3.readString(6569),
      type = com.netflix.nfgsdk.internal.graphql.data.type.IntType.type
    ).build(),
    CompiledField.Builder(
      name = StringTable8.fetchString(6570),
      type = DetailObject.type()
    ).selections(
              detailSelections
            ).build()
  )

  /**
   * Uses the same table and key for its leading non-null string field as detailSelections. Objects
   * matching the fragment's single possible type also get itemSelections, and any other type
   * yields only that string field.
   */
  private val resultSelections: List<CompiledSelection> = listOf(
        CompiledField.Builder(
      name = StringTable6.decodeString(6510),
      type = com.netflix.nfgsdk.internal.graphql.data.type.GraphQLString.type.notNull()
    ).build(),
        CompiledFragment.Builder(
      typeCondition = StringTableAdapterA.resolveString(6520),
      possibleTypes = listOf(StringTableAdapterA.resolveString(6520))
      ).selections(
              itemSelections
            ).build()
    )

  /**
   * The argument value is a CompiledVariable, so it is read from the operation's variables at
   * execution time rather than fixed here. The field's own type is left nullable.
   */
  private val rootSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = StringTable9.loadString(6521),
      type = DeepLinkInput.type
    ).arguments(
        listOf(
          CompiledArgument(
            name = StringTableAdapterC.resolveString(4182),
            value = CompiledVariable(StringTableAdapterC.decodeString(4182))
          )
        )
      ).selections(
              resultSelections
            ).build()
  )

   @JvmStatic
   fun root(): List<CompiledSelection> = rootSelections
}
