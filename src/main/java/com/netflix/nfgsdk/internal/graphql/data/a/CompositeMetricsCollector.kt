/*
 * Describes, as nested Apollo selections, a root field typed DeepLinkInput that takes one variable
 * argument. When the result matches a given type, it exposes a scalar field and a ShareInfo field
 * with two variable arguments. That ShareInfo field in turn yields a createInterfaceProxy field
 * plus a fragment whose selections come from readFieldAsS. The lists are declared diff,
 * CompositeMetrics, getMetric, then set, because each initialiser reads the list declared above
 * it. set() returns the outermost list.
 */
package com.netflix.nfgsdk.internal.graphql.data.a

import com.apollographql.apollo3.api.notNull
import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledType
import com.apollographql.apollo3.api.CompiledVariable
import com.netflix.nfgsdk.internal.graphql.data.fragment.selections.EventFieldSelections as readFieldAsS
import com.netflix.nfgsdk.internal.graphql.data.type.DeepLinkInput
import com.netflix.nfgsdk.internal.graphql.data.type.InterfaceProxyHelper
import com.netflix.nfgsdk.internal.graphql.data.type.ShareInfo
import com.netflix.nfgsdk.internal.graphql.data.type.GraphQLString as createInterfaceProxy
import unnamed.StringTable1
import unnamed.StringTable2
import unnamed.StringTable3
import unnamed.StringTable4
import unnamed.StringTableAdapterD
import unnamed.StringTableAdapterE

/**
 * Each private list is built once, on first access to the object, and the same instance is shared
 * by every caller of set().
 */
object CompositeMetricsCollector {
  /**
   * These are the selections of the second field in CompositeMetrics. The fragment reuses
   * readFieldAsS.selections(), which is called once when this object initialises.
   */
  private val diff: List<CompiledSelection> = listOf(
      CompiledField.Builder(
          name = StringTableAdapterD.decodeString3(6510),
          type = (createInterfaceProxy.type
              as CompiledType).notNull() as CompiledType
      ).build(),
      CompiledFragment.Builder(
          typeCondition = StringTable1.decodeString4(6516),
          possibleTypes = listOf(
            StringTable1.decodeString4(6516)
          )
      ).selections(
          selections = readFieldAsS.selections()
      ).build()
  )

  /**
   * These fields are selected under the fragment in getMetric. The first is a non-null
   * InterfaceProxyHelper.scalarType field. The second is a ShareInfo field without notNull, so it
   * may be null; both of its arguments, one named last, take their values from operation
   * variables, and its subfields are diff.
   */
  private val CompositeMetrics: List<CompiledSelection> = listOf(
      CompiledField.Builder(
          name = StringTable3.decodeString1(30),
          type = (InterfaceProxyHelper.scalarType
              as CompiledType).notNull() as CompiledType
      ).build(),
      CompiledField.Builder(
          name = StringTable3.decodeString2(6564),
          type = ShareInfo.type
              as CompiledType
      ).arguments(
          listOf(
            CompiledArgument(
                name = StringTable3.decodeString1(5131),
                value = CompiledVariable(
                    name = StringTableAdapterD.decodeString8(5131)
                )
            )
          ,
            CompiledArgument(
                name = "last",
                value = CompiledVariable(
                    name = StringTableAdapterE.decodeString7(6565)
                )
            )
          )
      ).selections(
          selections = diff
      ).build()
  )

  /**
   * The createInterfaceProxy field is always requested, while CompositeMetrics applies only when
   * the runtime type equals the fragment's one possible type; for any other type only the
   * createInterfaceProxy field is read.
   */
  private val getMetric: List<CompiledSelection> = listOf(
      CompiledField.Builder(
          name = StringTableAdapterD.decodeString3(6510),
          type = (createInterfaceProxy.type
              as CompiledType).notNull() as CompiledType
      ).build(),
      CompiledFragment.Builder(
          typeCondition = StringTable4.decodeString7(6520),
          possibleTypes = listOf(
            StringTable4.decodeString7(6520)
          )
      ).selections(
          selections = CompositeMetrics
      ).build()
  )

  /**
   * The root field is typed DeepLinkInput without notNull, so the whole result may be null; its
   * single argument is bound to an operation variable.
   */
  private val set: List<CompiledSelection> = listOf(
      CompiledField.Builder(
          name = StringTable1.decodeString4(6521),
          type = DeepLinkInput.type
              as CompiledType
      ).arguments(
          listOf(
            CompiledArgument(
                name = StringTableAdapterD.decodeString3(4182),
                value = CompiledVariable(
                    name = StringTable2.decodeString3(4182)
                )
            )
          )
      ).selections(
          selections = getMetric
      ).build()
  )

  /** Root field selections. */
  @JvmStatic
  fun set(): List<CompiledSelection> = set
}
