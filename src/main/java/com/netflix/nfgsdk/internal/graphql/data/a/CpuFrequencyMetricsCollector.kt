/*
 * Describes, as an Apollo compiled selection tree, one root field that takes an argument and
 * returns an object whose selected fields depend on its concrete type. The tree is built bottom-up
 * in declaration order. Six one-field lists feed six type-conditioned fragments in
 * setIsValidSelections, and that list becomes the child selections of the root field in
 * equalsSelections.
 */
package com.netflix.nfgsdk.internal.graphql.data.a

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.notNull
import com.netflix.nfgsdk.internal.graphql.data.type.InterfaceProxyHelper
import com.netflix.nfgsdk.internal.graphql.data.type.NetworkCallEvent
import com.netflix.nfgsdk.internal.graphql.data.type.GraphQLString as StringScalar
import unnamed.ConstantTable
import unnamed.LiteralPool
import unnamed.LiteralTable
import unnamed.StringBank
import unnamed.StringPool
import unnamed.StringStore
import unnamed.StringVault
import unnamed.TextPool
import unnamed.TextStore
import unnamed.TextTable

public object CpuFrequencyMetricsCollector {
  /**
   * This is the child of the first fragment. It holds a single nullable scalar field, unlike the
   * next five lists, which each hold one nullable string field.
   */
  private val getMetricSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = StringStore.resolve(6584),
      type = InterfaceProxyHelper.scalarType
    ).build()
  )

  /**
   * This list and the four after it are built the same way but kept as separate instances, one for
   * each fragment in setIsValidSelections.
   */
  private val diffSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = LiteralTable.resolve(6533),
      type = StringScalar.type
    ).build()
  )

  private val compositeMetricsSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = LiteralTable.resolve(6533),
      type = StringScalar.type
    ).build()
  )

  private val putMetricSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = LiteralTable.resolve(6533),
      type = StringScalar.type
    ).build()
  )

  private val getMetricsSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = LiteralTable.resolve(6533),
      type = StringScalar.type
    ).build()
  )

  private val isValidSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = LiteralTable.resolve(6533),
      type = StringScalar.type
    ).build()
  )

  /**
   * A non-null string field is followed by six fragments, each naming its type condition as its
   * only possible type. A fragment's field applies only when the object's type equals that
   * condition. The child lists must be declared above this one, because a property read before its
   * initializer runs holds null.
   */
  private val setIsValidSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = StringVault.resolve(6510),
      type = StringScalar.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = TextTable.resolve(6585),
      possibleTypes = listOf(
          TextTable.resolve(6585)
        )
    ).selections(getMetricSelections).build(),
    CompiledFragment.Builder(
      typeCondition = LiteralPool.decode(6586),
      possibleTypes = listOf(
          LiteralPool.decode(6586)
        )
    ).selections(diffSelections).build(),
    CompiledFragment.Builder(
      typeCondition = TextPool.lookup(6587),
      possibleTypes = listOf(
          TextPool.lookup(6587)
        )
    ).selections(compositeMetricsSelections).build(),
    CompiledFragment.Builder(
      typeCondition = LiteralTable.text(6589),
      possibleTypes = listOf(
          LiteralTable.text(6589)
        )
    ).selections(putMetricSelections).build(),
    CompiledFragment.Builder(
      typeCondition = StringBank.resolve(6540),
      possibleTypes = listOf(
          StringBank.resolve(6540)
        )
    ).selections(getMetricsSelections).build(),
    CompiledFragment.Builder(
      typeCondition = TextStore.resolve(6542),
      possibleTypes = listOf(
          TextStore.resolve(6542)
        )
    ).selections(isValidSelections).build()
  )

  /**
   * This non-null root field has one argument whose value comes from the operation's variables at
   * run time. Apollo's normalized cache keys the field by that argument, so results for different
   * variable values are stored separately.
   */
  private val equalsSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = LiteralPool.read(6592),
      type = NetworkCallEvent.type().notNull()
    ).arguments(listOf(
        CompiledArgument(
          StringPool.decode(205),
          CompiledVariable(ConstantTable.lookup(205))
        )
      )).selections(setIsValidSelections).build()
  )

  @JvmStatic
  public val root: List<CompiledSelection>
    get() = equalsSelections
}
