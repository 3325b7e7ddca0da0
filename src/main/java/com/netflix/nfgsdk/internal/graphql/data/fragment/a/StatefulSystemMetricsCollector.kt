/*
 * Holds a prebuilt GraphQL selection tree for the Apollo runtime: one nullable field of
 * PinotEntityConnectionType that takes three arguments, each bound to an operation variable. Its
 * sub-selection is a non-null field plus an inline fragment whose fields come from getLatestDiff.
 * Both lists are built once, inner list first, when the object is first used.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment.a

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.notNull
import com.netflix.nfgsdk.internal.graphql.data.type.GraphQLString as createInterfaceProxy
import com.netflix.nfgsdk.internal.graphql.data.type.PinotEntityConnectionType
import unnamed.StringTable1
import unnamed.StringTable4
import unnamed.StringTable8
import unnamed.StringTableAdapterA
import unnamed.StringTableAdapterB
import unnamed.StringTableAdapterC

public object StatefulSystemMetricsCollector {
  /**
   * Must stay above CompositeMetrics, which nests it, because object properties are initialized in
   * declaration order.
   */
  private val diff: List<CompiledSelection> = listOf(
    CompiledField.Builder(
        name = StringTableAdapterA.lookupLabel2(6510), 
        type = createInterfaceProxy.type.notNull()
        ).build(),
    CompiledFragment.Builder(
        typeCondition = StringTableAdapterA.lookupLabel3(11676),
        possibleTypes = listOf(StringTableAdapterA.lookupLabel3(11676))
        ).selections(
        selections = getLatestDiff.getMetric()
        ).build()
  )

  /**
   * Each argument's value is a CompiledVariable, so the value comes from the operation's variables
   * at run time rather than being fixed here.
   */
  private val CompositeMetrics: List<CompiledSelection> = listOf(
    CompiledField.Builder(
        name = StringTableAdapterB.lookupLabel2(9794), 
        type = PinotEntityConnectionType.type()
        ).arguments(listOf(
          CompiledArgument(
            name = StringTableAdapterC.lookupLabel2(5133),
            value = CompiledVariable(StringTable8.decodeString(7410))
          ),
          CompiledArgument(
            name = StringTable8.decodeString3(6518),
            value = CompiledVariable(StringTable4.decodeString(7407))
          ),
          CompiledArgument(
            name = StringTableAdapterA.lookupLabel4(7412),
            value = CompiledVariable(StringTable1.decodeString5(7412))
          )
        )).selections(
        selections = diff
        ).build()
  )

  @JvmStatic
  public fun set(): List<CompiledSelection> = CompositeMetrics
}
