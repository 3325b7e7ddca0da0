/*
 * Describes the response shape of another variable-argument root field with the same four-level
 * layout as DeepLinkDetailSelections. rootSelections embeds resultSelections, whose one-type
 * fragment adds itemSelections. That level's nullable object field embeds traceEventSelections
 * and, through it, MetricsSelections.selections. Each list is declared after the lists it embeds
 * because object initializers run top to bottom. All lists are built once, on first access to the
 * object.
 */
package com.netflix.nfgsdk.internal.graphql.data.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.notNull
import com.netflix.nfgsdk.internal.graphql.data.type.DeepLinkInput
import com.netflix.nfgsdk.internal.graphql.data.type.TraceEventFormatTypeX
import unnamed.StringTable2
import unnamed.StringTable4
import unnamed.StringTable5
import unnamed.StringTable9
import unnamed.StringTableAdapterC
import unnamed.StringTableAdapterE

// Compiled GraphQL selection set; root() returns the top-level field.
object DeepLinkTraceSelections {
  /**
   * A non-null string field plus a fragment restricted to the single type named by its condition.
   * Only that type receives the MetricsSelections fields, which are read as a property rather than
   * through a call.
   */
  private val traceEventSelections: List<CompiledSelection> = listOf(
        CompiledField.Builder(
      name = StringTable9.decodeString(6510),
      type = com.netflix.nfgsdk.internal.graphql.data.type.GraphQLString.type.notNull()
    ).build(),
        CompiledFragment.Builder(
      typeCondition = StringTableAdapterC.resolveString(6754),
      possibleTypes = listOf(StringTableAdapterC.resolveString(6754))
      ).selections(
      com.netflix.nfgsdk.internal.graphql.data.fragment.selections.MetricsSelections.selections
    ).build()
    )

  /**
   * A non-null scalar field and a nullable object field typed by TraceEventFormatTypeX.type(),
   * whose subfields come from traceEventSelections.
   */
  private val itemSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = StringTable2.valueAt(30),
      type = com.netflix.nfgsdk.internal.graphql.data.type.InterfaceProxyHelper.scalarType.notNull()
    ).build(),
    CompiledField.Builder(
      name = StringTableAdapterE.lookupString(6755),
      type = TraceEventFormatTypeX.type()
    ).selections(
              traceEventSelections
            ).build()
  )

  /**
   * Objects matching the fragment's single possible type get itemSelections in addition to the
   * leading string field, and all other types get only that string field.
   */
  private val resultSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = StringTable9.decodeString(6510),
      type = com.netflix.nfgsdk.internal.graphql.data.type.GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = StringTableAdapterE.decodeString(6520),
      possibleTypes = listOf(StringTableAdapterE.decodeString(6520))
      ).selections(
              itemSelections
            ).build()
  )

  /**
   * The argument's name and its variable name are looked up in different tables under the same
   * key. The value is taken from the operation variables when the query runs.
   */
  private val rootSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = StringTable4.readString(6531),
      type = DeepLinkInput.type
    ).arguments(
        listOf(
          CompiledArgument(
            name = StringTable2.decodeString(4182),
            value = CompiledVariable(StringTable5.lookupString(4182))
          )
        )
      ).selections(
              resultSelections
            ).build()
  )

   /**
    * Hands out the single list built at initialization, so every caller shares the same instance.
    */
   @JvmStatic
   fun root(): List<CompiledSelection> = rootSelections
}
