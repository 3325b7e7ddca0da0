/*
 * Builds the selection tree for a nullable DeepLinkInput root field with one variable argument.
 * Under it, a createInterfaceProxy field is always selected, and a single-type fragment adds three
 * fields: a non-null scalar, a field typed by onReceive.diff(), and one typed by
 * prepareForSending.type(). That third field has its own createInterfaceProxy field and a fragment
 * that takes its selections from rewind.root. Lists are declared innermost first so each
 * initialiser sees the list it nests. CompositeMetrics() returns diff, the outermost list.
 */
package com.netflix.nfgsdk.internal.graphql.data.a

import com.apollographql.apollo3.api.notNull
import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledType
import com.apollographql.apollo3.api.CompiledVariable
import com.netflix.nfgsdk.internal.graphql.data.fragment.selections.PairedFieldsSelections as rewind
import com.netflix.nfgsdk.internal.graphql.data.type.DeepLinkInput
import com.netflix.nfgsdk.internal.graphql.data.type.InterfaceProxyHelper
import com.netflix.nfgsdk.internal.graphql.data.type.GraphQLString as createInterfaceProxy
import com.netflix.nfgsdk.internal.graphql.data.type.onReceive
import com.netflix.nfgsdk.internal.graphql.data.type.NGPLeaderboard_RecurringState as prepareForSending
import unnamed.StringTable2
import unnamed.StringTable5
import unnamed.StringTableAdapterA
import unnamed.StringTableAdapterB
import unnamed.StringTableAdapterC
import unnamed.StringTableAdapterE

/**
 * The values from onReceive, prepareForSending and rewind are read while this object initialises,
 * so the first call to CompositeMetrics() also triggers those reads, and the results stay fixed
 * afterwards.
 */
object CompositeMetricsCollectorBuilder {
  /**
   * This is the sub-selection of the third field in CompositeMetrics. The fragment pulls in
   * rewind.root, which is read once when this object initialises.
   */
  private val putMetric: List<CompiledSelection> = listOf(
      CompiledField.Builder(
          name = StringTable5.decodeString2(6510),
          type = (createInterfaceProxy.type
              as CompiledType).notNull() as CompiledType
      ).build(),
      CompiledFragment.Builder(
          typeCondition = StringTableAdapterB.decodeString8(6568),
          possibleTypes = listOf(
            StringTableAdapterB.decodeString8(6568)
          )
      ).selections(
          selections = rewind.root
      ).build()
  )

  /**
   * These fields are available only under the fragment in set. The first is non-null, while the
   * other two have no notNull and may be null in the response. Only the third has subfields, taken
   * from putMetric.
   */
  private val CompositeMetrics: List<CompiledSelection> = listOf(
      CompiledField.Builder(
          name = StringTableAdapterE.decodeString2(30),
          type = (InterfaceProxyHelper.scalarType
              as CompiledType).notNull() as CompiledType
      ).build(),
      CompiledField.Builder(
          name = StringTableAdapterE.decodeString7(6569),
          type = onReceive.diff()
              as CompiledType
      ).build(),
      CompiledField.Builder(
          name = StringTable5.decodeString3(6570),
          type = prepareForSending.type()
              as CompiledType
      ).selections(
          selections = putMetric
      ).build()
  )

  /**
   * At the object level, the createInterfaceProxy field is selected for every concrete type, plus
   * CompositeMetrics when the type matches the fragment's single possible type.
   */
  private val set: List<CompiledSelection> = listOf(
      CompiledField.Builder(
          name = StringTable5.decodeString2(6510),
          type = (createInterfaceProxy.type
              as CompiledType).notNull() as CompiledType
      ).build(),
      CompiledFragment.Builder(
          typeCondition = StringTable2.decodeString8(6520),
          possibleTypes = listOf(
            StringTable2.decodeString8(6520)
          )
      ).selections(
          selections = CompositeMetrics
      ).build()
  )

  /**
   * This list holds the root field and its argument. The public function is named
   * CompositeMetrics, like the private list above, but it returns this list, diff, not that one.
   */
  private val diff: List<CompiledSelection> = listOf(
      CompiledField.Builder(
          name = StringTableAdapterA.decodeString7(6531),
          type = DeepLinkInput.type
              as CompiledType
      ).arguments(
          listOf(
            CompiledArgument(
                name = StringTableAdapterE.decodeString8(4182),
                value = CompiledVariable(
                    name = StringTableAdapterC.decodeString3(4182)
                )
            )
          )
      ).selections(
          selections = set
      ).build()
  )

  /** Root field selections. */
  @JvmStatic
  fun CompositeMetrics(): List<CompiledSelection> = diff
}
